// Stand-in for the maker's helper library: retry callback.
package com.helper.callback;

public interface NetworkListener {
    interface Retry {
        void onRetry();
    }
}
