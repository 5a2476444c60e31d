// Stand-in for the maker's billing library: opens the premium page.
package com.payment.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.payment.PremiumListActivity;

public class PMTUtil {
    public static void openPremiumListActivity(Context context, String source) {
        Intent intent = new Intent(context, PremiumListActivity.class).putExtra("source", source);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
