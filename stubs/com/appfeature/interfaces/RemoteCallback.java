// Stand-in for the maker's app-feature library: remote config results.
package com.appfeature.interfaces;

import com.appfeature.utility.RemoteModel;

public interface RemoteCallback {
    void onComplete(String error, RemoteModel model);

    void onError(String errorString);
}
