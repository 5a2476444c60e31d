/*
 * Shows one article in a WebView with day or night colours, taking its text from the launching
 * intent, else from the local database, else from the server. readIntentExtras fills the fields,
 * and setupViews binds the views and starts this lookup chain. Whichever step finds text calls
 * showHtmlContent; a server result arrives through onCustomResponse. Links inside the article open
 * the in-app browser, or the PDF downloader when they end in .pdf. Text zoom changes in steps of
 * 10 from floating buttons or a settings dialog and is saved in AppPreferences, so later articles
 * use it too.
 */
package letest.ncertbooks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.adssdk.AdsSDK;
import com.adssdk.util.AdsCallBack;
import com.config.statistics.BaseStatsAdsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.helper.task.TaskRunner;

import java.util.concurrent.Callable;

import database.AppDatabase;
import letest.ncertbooks.utils.AppStyle;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class ImportantInfoDesActivity extends BaseStatsAdsActivity
    implements View.OnClickListener, NetworkUtil.OnCustomResponse, AdsCallBack {

  /**
   * Key for the database and server lookups and for the PDF download; it stays 0 when the intent
   * carries no extras.
   */
  private int articleId = 0;
  /**
   * Empty strings mean "not supplied"; an empty description triggers the database and then the
   * server lookups.
   */
  private String description = "", title = "";
  private String showDate = "";
  private View contentView;
  private FloatingActionButton fabToggle, fabZoomIn, fabSettings;
  private WebView webView;
  /**
   * Read in setupViews before any content is shown; showHtmlContent uses it to pick the page and
   * text colours.
   */
  private boolean dayMode;

  private void readIntentExtras() {
    Bundle b = getIntent().getExtras();
    // Statistics and setEnableOnDestroyMethod only run when the intent has extras.
    if (b != null) {
      description = b.getString("des", "");
      title = b.getString("title", "");
      showDate = b.getString("show_date", "");
      articleId = b.getInt("id", 0);
      addStatistics(getStatisticsLevel(articleId, title));
      setEnableOnDestroyMethod();
    }
  }

  private void shareArticle() {
    SupportUtil.share(Html.fromHtml(title).toString(), this);
  }

  private void toggleFabVisibility() {
    // fabZoomIn's visibility stands for both secondary buttons, since setFabVisibility changes
    // them together.
    if (fabZoomIn.getVisibility() == View.VISIBLE) {
      fabToggle.setImageResource(R.drawable.ic_fab_alwaysvisible);
      setFabVisibility(View.GONE);
    } else {
      fabToggle.setImageResource(R.drawable.ic_fab_expand);
      setFabVisibility(View.VISIBLE);
    }
  }

  private void setFabVisibility(int visibility) {
    fabZoomIn.setVisibility(visibility);
    fabSettings.setVisibility(visibility);
  }

  private void setWebFontSize(int fontSize) {
    // Saved first, so showHtmlContent applies the same zoom to later pages.
    AppPreferences.setWebFontSize(this, fontSize);
    webView.getSettings().setTextZoom(fontSize);
  }

  private void showSettingsDialog() {

    Dialog dialog;
    // The self-study design shows the settings as a bottom sheet, otherwise as a plain dialog;
    // both use MyCustomTheme.
    if (AppStyle.isApplySelfStudyDesign(this)) {
      dialog = new BottomSheetDialog(this, R.style.MyCustomTheme);
    } else {
      dialog = new Dialog(this, R.style.MyCustomTheme);
    }

    dialog.setCancelable(true);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setContentView(R.layout.settings_custom_dialog);

    // These buttons route to this activity's onClick, sharing the font steps with the floating
    // zoom button.
    dialog.findViewById(R.id.fontDecrease).setOnClickListener(this);
    dialog.findViewById(R.id.fontIncrease).setOnClickListener(this);

    dialog.findViewById(R.id.close_dialog).setOnClickListener(v -> dialog.dismiss());

    dialog.show();
  }

  private void openBrowser(String url, String title) {
    Intent intent = new Intent(this, BrowserActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("name", title);
    intent.putExtra("type", true);
    intent.putExtra("_Click_Article", title);
    startActivity(intent);
  }

  private void setupViews() {
    findViewById(R.id.contentView).setVisibility(View.GONE);

    // Title and date rows only appear under the self-study design, and each is hidden when its
    // text is empty.
    if (AppStyle.isApplySelfStudyDesign(this)) {
      findViewById(R.id.selfStudyLayout).setVisibility(View.VISIBLE);
      TextView titleView = findViewById(R.id.titleItem);
      TextView showDateView = findViewById(R.id.show_date);
      if (!TextUtils.isEmpty(title)) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }

      if (!TextUtils.isEmpty(showDate)) {
        showDateView.setText(showDate);
        showDateView.setVisibility(View.VISIBLE);
      } else {
        showDateView.setVisibility(View.GONE);
      }
    } else {
      findViewById(R.id.selfStudyLayout).setVisibility(View.GONE);
    }

    webView = findViewById(R.id.web_view_content);
    webView.setBackgroundColor(Color.TRANSPARENT);

    fabToggle = findViewById(R.id.fabToggle);
    fabZoomIn = findViewById(R.id.fabZoomIn);
    fabSettings = findViewById(R.id.fabSettings);

    fabToggle.setOnClickListener(this);
    fabZoomIn.setOnClickListener(this);
    fabSettings.setOnClickListener(this);

    contentView = findViewById(R.id.main_container);

    // webView, contentView and dayMode are all assigned before showHtmlContent can run below,
    // because it reads each of them.
    dayMode = AppPreferences.isDayMode(this);

    // Intent text wins; only an empty description starts the asynchronous database lookup.
    if (!description.equalsIgnoreCase("")) {
      showHtmlContent(description);
    } else {
      loadDescriptionFromDb();
    }
  }

  private void fetchContentFromServer() {
    // The result comes back through onCustomResponse, with this activity as the callback.
    NetworkUtil.fetchContentImportantID(articleId, this);
  }

  private void showHtmlContent(String descriptionData) {

    // Example: with dayMode true the container is white and the body style becomes color #000 on
    // background #FFF. In night mode it becomes #FFF on #000 over a black container.
    contentView.setBackgroundColor(dayMode ? Color.WHITE : Color.BLACK);
    webView.getSettings().setTextZoom(AppPreferences.getWebFontSize(this));

    String fontColor = dayMode ? "#000" : "#FFF";
    String backgroundColor = dayMode ? "#FFF" : "#000";

    String htmlData = "<html><head><style type=\"text/css\">body{color: "
        + fontColor
        + "; "
        + "background-color: "
        + backgroundColor
        + "}</style></head>";
    // The description is inserted into the body as is, so it must already be HTML or plain text.
    htmlData += "<body>" + descriptionData + "</body>" + "</html>";

    webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    // A new client is set after every load, replacing the previous one.
    webView.setWebViewClient(new WebViewClient() {
      // Links to PDF files open in the PDF downloader, all other links in the in-app browser.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        super.shouldOverrideUrlLoading(view, request);
        // A link ending in ".PDF" also counts as a PDF because the check lowercases the URL.
        if (isNotPdfUrl(request.getUrl().toString())) {
          openBrowser(request.getUrl().toString(), title);
        } else {
          openPDF(request.getUrl().toString());
        }
        // Returning true stops the WebView from navigating away from the article for both kinds of
        // link.
        return true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        // Returning true keeps the WebView from loading the link on this overload, and no screen
        // is opened.
        return true;
      }
    });
  }

  private boolean isNotPdfUrl(String url) {
    // Case-insensitive suffix test. Example: "a.pdf?x=1" does not end with .pdf, so it counts as
    // not a PDF.
    return !url.toLowerCase().endsWith(".pdf");
  }

  private String getFileName(String url) {
    String str = "error.pdf";
    if (!TextUtils.isEmpty(url)
        && !isNotPdfUrl(url)
        && url.contains("/")) {
      str = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
    }
    return str;
  }

  private void openPDF(String pdfURL) {
    try {
      // Without a title no download screen is opened. Any exception from the launch is printed,
      // and the tap does nothing more.
      if (!TextUtils.isEmpty(title)) {
        SupportUtil.openPdfDownloadActivity(this, articleId, title, getFileName(pdfURL), pdfURL,
            title, true, false, 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content_details_activity_layout);

    // Read first because the action bar title and setupViews both use the fields it fills.
    readIntentExtras();

    SupportUtil.initAds(findViewById(R.id.banner_container), this, "default");

    loadNativeAds();

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(title);
      SupportUtil.actionBarColor(this, getSupportActionBar());
    }

    setupViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.single_article_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();

    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (id == R.id.optShare) {
      shareArticle();
      return true;
    } else if (id == R.id.font_settings) {
      showSettingsDialog();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // Loads the description from the local database and falls back to the server when it is empty.
  public void loadDescriptionFromDb() {
    // Runs the database read as an async task through TaskRunner, with callDBFunction wrapping
    // getDescription. onComplete then continues the chain with the stored text or the server
    // fetch.
    TaskRunner.getInstance()
        .executeAsync(new Callable<Void>() {
          @Override
          public Void call() {
            AppDatabase database = BaseApplication.getInstance().getDbHelper();
            database.callDBFunction(new Callable<Void>() {
              @Override
              public Void call() {
                description = database.getDescription(articleId);
                return null;
              }
            });
            return null;
          }
        }, new TaskRunner.Callback<Void>() {
          @Override
          public void onComplete(Void result) {
            // An empty stored description sends the request to the server instead.
            if (!description.equalsIgnoreCase("")) {
              showHtmlContent(description);
            } else {
              fetchContentFromServer();
            }
          }
        });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fontIncrease:
      case R.id.fabZoomIn:
        // Example: with a saved zoom of 100, increase gives 110 and decrease gives 90; the new
        // value is saved and applied at once.
        setWebFontSize(AppPreferences.getWebFontSize(this) + 10);
        break;

      case R.id.fontDecrease:
        setWebFontSize(AppPreferences.getWebFontSize(this) - 10);
        break;

      case R.id.fabToggle:
        toggleFabVisibility();
        break;

      case R.id.fabSettings:
        showSettingsDialog();
        break;
    }
  }

  @Override
  public void onCustomResponse(boolean success, String message) {
    // A failed fetch leaves the page unchanged; on success the message is used as the HTML body.
    if (success) {
      showHtmlContent(message);
    }
  }

  private boolean adsLoaded = false;

  private void loadNativeAds() {
  }

  @Override
  public void onNativeAdsCache() {

    // The flag makes this run once: the activity drops its ads callback, keyed by class name, and
    // further cache notifications do nothing.
    if (!adsLoaded) {
      adsLoaded = true;
      if (AdsSDK.getInstance() != null) {
        AdsSDK.getInstance().removeAdsCallBack(getClass().getName());
      }
      loadNativeAds();
    }
  }
}
