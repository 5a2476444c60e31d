// Stand-in for the maker's helper library: callback interfaces.
package com.helper.callback;

public interface Response {
    interface SlideListener {
        void onSlideDown();

        void onSlideUp();
    }

    interface Status<T> {
        void onSuccess(T t);
    }

    interface Callback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);

        default void onRetry(NetworkListener.Retry retry) {
        }
    }

    interface Progress {
        void onStartProgressBar();

        void onStopProgressBar();
    }
}
