// Stand-in for the maker's PDF viewer library: opens the download screen and the downloaded/bookmarked lists.
package com.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PDFViewer {
    public static void openPdfDownloadedListActivity(Context context) {
        open(context, new Intent(context, PDFListActivity.class));
    }

    public static void openPdfBookmarkActivity(Context context) {
        open(context, new Intent(context, PDFListActivity.class).putExtra("bookmark", true));
    }

    public static void openPdfDownloadActivity(Context context, int id, String title, String fileName, String url,
                                               String subTitle, boolean isDownload, boolean isBookmark, int type) {
        open(context, new Intent(context, PDFDownloadActivity.class).putExtra("title", title)
                .putExtra("fileName", fileName).putExtra("url", url).putExtra("isBookmark", isBookmark));
    }

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
