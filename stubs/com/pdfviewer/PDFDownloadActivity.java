// Stand-in for the maker's PDF viewer library: downloads the PDF into the app's Downloads folder; no page rendering.
package com.pdfviewer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class PDFDownloadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("fileName") + ".pdf";
        String url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        TextView view = new TextView(this);
        view.setText("Downloading " + name);
        setContentView(view);
        if (getIntent().getBooleanExtra("isBookmark", false)) {
            SharedPreferences prefs = getSharedPreferences("pdf_viewer", MODE_PRIVATE);
            Set<String> set = new HashSet<>(prefs.getStringSet("bookmarks", new HashSet<>()));
            set.add(name);
            prefs.edit().putStringSet("bookmarks", set).apply();
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        new Thread(() -> {
            String text;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                text = "Downloaded " + name + "\nThe PDF viewer is a stand-in: pages are not rendered.";
            } catch (Exception e) {
                file.delete();
                text = "Download failed: " + e;
            }
            String result = text;
            runOnUiThread(() -> view.setText(result));
        }).start();
    }
}
