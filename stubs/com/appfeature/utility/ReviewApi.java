// Stand-in for the maker's in-app review helper: counts review requests in SharedPreferences "app_review".
package com.appfeature.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ReviewApi {
    private final Activity activity;

    public ReviewApi(Activity activity) {
        this.activity = activity;
    }

    public void requestReviewFlowAPI() {
        SharedPreferences prefs = activity.getSharedPreferences("app_review", Context.MODE_PRIVATE);
        prefs.edit().putInt("review_requests", prefs.getInt("review_requests", 0) + 1).apply();
    }
}
