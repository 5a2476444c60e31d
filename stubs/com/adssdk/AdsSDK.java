// Stand-in for the maker's ads SDK: no ads are shown.
package com.adssdk;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public class AdsSDK {
    private static final AdsSDK INSTANCE = new AdsSDK();

    public static AdsSDK getInstance() {
        return INSTANCE;
    }

    public void removeAdsCallBack(String key) {
    }

    public void setBannerAd(RelativeLayout container, Activity activity) {
        container.setVisibility(View.GONE);
    }
}
