// Stand-in for the maker's helper library: toasts, no-data views, links, connectivity.
package com.helper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import com.config.util.ConfigUtil;
import com.helper.callback.NetworkListener;
import com.helper.callback.Response;

public class BaseUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoData(View noDataView, int visibility) {
        noDataView.setVisibility(visibility);
    }

    // Adds a "Retry" button to the no-data view once; a tap starts progress, hides the view and retries.
    public static void showNoDataRetry(View noDataView, NetworkListener.Retry retry, Response.Progress progress) {
        ViewGroup group = (ViewGroup) noDataView;
        Button button = group.findViewWithTag("retry");
        if (button == null) {
            button = new Button(group.getContext());
            button.setText("Retry");
            button.setTag("retry");
            group.addView(button);
        }
        button.setOnClickListener(v -> {
            progress.onStartProgressBar();
            noDataView.setVisibility(View.GONE);
            retry.onRetry();
        });
        progress.onStopProgressBar();
        noDataView.setVisibility(View.VISIBLE);
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static void openLinkInBrowserChrome(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isConnected(Context context) {
        return ConfigUtil.isConnected(context);
    }
}
