// Stand-in for the maker's app-feature library: remote config from the backend (get-remote-config).
package com.appfeature.utility;

public class RemoteModel {
    int versionCode;
    String title;
    String message;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
