// Stand-in for the maker's PDF viewer library: lists downloaded PDFs, or bookmarked ones (extra "bookmark").
package com.pdfviewer;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PDFListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean bookmark = getIntent().getBooleanExtra("bookmark", false);
        List<String> names = new ArrayList<>();
        if (bookmark) {
            names.addAll(getSharedPreferences("pdf_viewer", MODE_PRIVATE).getStringSet("bookmarks", Collections.emptySet()));
        } else {
            String[] files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).list((dir, name) -> name.endsWith(".pdf"));
            if (files != null) names.addAll(Arrays.asList(files));
        }
        Collections.sort(names);
        setTitle(bookmark ? "PDF Bookmarks" : "Downloaded PDFs");
        TextView view = new TextView(this);
        view.setText(names.isEmpty() ? "No PDF files" : TextUtils.join("\n", names));
        setContentView(view);
    }
}
