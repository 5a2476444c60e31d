// Stand-in for the maker's ads SDK: native-ads cache callback.
package com.adssdk.util;

public interface AdsCallBack {
    void onNativeAdsCache();
}
