// Stand-in for the maker's billing library: the feature is enabled and the user is never subscribed.
package com.payment.util;

import android.content.Context;

public class PMTPreferences {
    public static boolean isPMTFeatureDisable(Context context) {
        return false;
    }

    public static boolean isUserSubscribe(Context context) {
        return false;
    }
}
