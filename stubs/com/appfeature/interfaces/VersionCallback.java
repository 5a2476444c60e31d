// Stand-in for the maker's app-feature library: called when a newer app version exists.
package com.appfeature.interfaces;

import com.appfeature.utility.UIModel;

public interface VersionCallback {
    void showVersionDialog(Boolean dontShowAgain, UIModel uiModel);
}
