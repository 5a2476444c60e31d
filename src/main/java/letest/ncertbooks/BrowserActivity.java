/*
 * Builds its WebView in code, with JavaScript enabled and no layout file.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** A WebView loading the "url" extra, titled by "name". */
public class BrowserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        // Without a name extra the activity keeps its default title.
        if (name != null) {
            setTitle(name);
        }
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
