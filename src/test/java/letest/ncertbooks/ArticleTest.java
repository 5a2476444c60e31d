/*
 * Robolectric tests for the article screens: the updates list on the dashboard and in
 * UpdatesActivity, and the article page ImportantInfoDesActivity with its bookmark, share, font
 * and link handling. Each test starts the backend through TestSupport, then builds activities from
 * intents and polls with waitFor, since lists and article text arrive asynchronously. shown reads
 * what a page last loaded into its WebView, tapLink drives the page's WebViewClient directly, and
 * list waits until a RecyclerView holds the expected rows and has laid them out.
 */
package letest.ncertbooks;

import static letest.ncertbooks.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pdfviewer.PDFDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

import database.AppDatabase;
import letest.ncertbooks.activity.UpdatesActivity;
import letest.ncertbooks.utils.pref.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
  @Before
  public void setUp() {
    TestSupport.startBackend();
  }

  private static Intent intent(Class<?> c) {
    return new Intent(RuntimeEnvironment.getApplication(), c);
  }

  private static String shown(Activity a) {
    WebView w = a.findViewById(R.id.web_view_content);
    // Before loadDataWithBaseURL has been called the shadow returns null, which is read as an
    // empty string.
    return shadowOf(w).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(w).getLastLoadDataWithBaseURL().data;
  }

  // Drives the article's WebViewClient with a tap on url; returns the screen it started (or null).
  private static Intent tapLink(Activity a, String url) {
    WebView w = a.findViewById(R.id.web_view_content);
    // The proxy answers any method with the parsed Uri, which is what the client needs to read the
    // tapped URL.
    WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(ArticleTest.class.getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (p, m, args) -> Uri.parse(url));
    // The client must claim the URL by returning true; the screen it started, if any, is then
    // taken from the activity.
    assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, req));
    return shadowOf(a).getNextStartedActivity();
  }

  private static int fabs(Activity a) {
    // GONE is 8 and VISIBLE is 0, so the sum is 16 only when both buttons are gone and 0 only when
    // both are visible.
    return a.findViewById(R.id.fabZoomIn).getVisibility() + a.findViewById(R.id.fabSettings).getVisibility();
  }

  private static RecyclerView list(Activity a, int n) {
    // A one-element array lets the lambda hand the view back out.
    RecyclerView[] r = {null};
    // The wait also requires laid-out children exactly when n > 0, so an empty list counts only
    // once its rows are gone.
    waitFor(() -> (r[0] = a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == n && (r[0].getChildCount() > 0) == (n > 0));
    return r[0];
  }

  @Test
  public void updatesTabListsArticlesAndOpensOne() {
    HomeDashboard hd = Robolectric.buildActivity(HomeDashboard.class).setup().get();
    ((BottomNavigationView) hd.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_results);
    // The results tab shows the four articles of categories 101 and 102; the extra id 999 in the
    // query adds none.
    RecyclerView r = list(hd, 4);
    AppDatabase db = McqApplication.getInstance().getDbHelper();
    assertEquals(4, db.getArticles("101,102,999", false).size());
    // Changing the stored description shows the page reads the DB copy, since the backend's text
    // would not contain "<i>kept</i>".
    db.getWritableDatabase().execSQL("UPDATE articles SET description='<i>kept</i>' WHERE id=1");
    r.getChildAt(0).performClick();
    Intent i = shadowOf(hd).getNextStartedActivity();
    assertEquals(ImportantInfoDesActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(1, i.getIntExtra("id", 0));
    assertEquals("2026-12-01", i.getStringExtra("show_date"));
    Activity a = Robolectric.buildActivity(ImportantInfoDesActivity.class, i).setup().get();
    waitFor(() -> shown(a).contains("<i>kept</i>"));
    // The upper-case .PDF suffix still opens the PDF download screen, with the file name stripped
    // of its path and extension.
    Intent pdf = tapLink(a, "http://127.0.0.1:8765/files/datesheet.PDF");
    assertEquals(PDFDownloadActivity.class.getName(), pdf.getComponent().getClassName());
    assertEquals("datesheet", pdf.getStringExtra("fileName"));
    // Any other link opens the in-app browser, with the URL and the article title as name.
    Intent web = tapLink(a, "http://127.0.0.1:8765/policy");
    assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("http://127.0.0.1:8765/policy", web.getStringExtra("url"));
    assertEquals("Board exam dates announced", web.getStringExtra("name"));
  }

  @Test
  public void bookmarkToggleAddsAndRemovesArticleBookmarks() {
    Activity u = Robolectric.buildActivity(UpdatesActivity.class, intent(UpdatesActivity.class).putExtra("cat_id", "101,102")).setup().get();
    ((CheckBox) list(u, 4).getChildAt(0).findViewById(R.id.cb_bookmark)).performClick();
    // Checking the first row's box bookmarked that article in the DB. The second screen, opened
    // with isbookmark 1, lists only bookmarked articles.
    waitFor(() -> McqApplication.getInstance().getDbHelper().getArticles(null, true).size() == 1);
    Activity b = Robolectric.buildActivity(UpdatesActivity.class, intent(UpdatesActivity.class).putExtra("isbookmark", 1)).setup().get();
    View row = list(b, 1).getChildAt(0);
    assertEquals("Board exam dates announced", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    CheckBox box = row.findViewById(R.id.cb_bookmark);
    assertTrue(box.isChecked());
    // Unchecking removes the bookmark, the list empties and the no-data view appears.
    box.performClick();
    waitFor(() -> b.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    assertEquals(0, list(b, 0).getAdapter().getItemCount());
  }

  // "des" extra first; an id not kept in the DB comes from the backend; an unknown id shows nothing.
  @Test
  public void articleTextFromExtraElseBackendElseNothing() {
    Activity des = Robolectric.buildActivity(ImportantInfoDesActivity.class, intent(ImportantInfoDesActivity.class).putExtra("des", "<b>given</b>").putExtra("id", 5)).setup().get();
    assertTrue(shown(des).contains("<b>given</b>"));
    // The unknown id's page is built before the backend one, so the wait for the backend text also
    // gives it time to finish; it still shows nothing.
    Activity unknown = Robolectric.buildActivity(ImportantInfoDesActivity.class, intent(ImportantInfoDesActivity.class).putExtra("id", 424242)).setup().get();
    Activity server = Robolectric.buildActivity(ImportantInfoDesActivity.class, intent(ImportantInfoDesActivity.class).putExtra("id", 5)).setup().get();
    waitFor(() -> shown(server).contains("Not a daily update."));
    assertEquals("", shown(unknown));
  }

  @Test
  public void shareFontSizeFabsAndUntitledPdf() {
    Activity a = Robolectric.buildActivity(ImportantInfoDesActivity.class, intent(ImportantInfoDesActivity.class).putExtra("des", "x").putExtra("title", "Olympiad")).setup().get();
    // Share sends a chooser whose inner text starts with the title and a newline.
    shadowOf(a).clickMenuItem(R.id.optShare);
    Intent share = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Olympiad\n"));
    shadowOf(a).clickMenuItem(R.id.font_settings);
    // Each font step is 10 from the default 100: one increase stores 110, and two decreases bring
    // the WebView zoom to 90.
    ShadowDialog.getLatestDialog().findViewById(R.id.fontIncrease).performClick();
    assertEquals(110, AppPreferences.getWebFontSize(a));
    ShadowDialog.getLatestDialog().findViewById(R.id.fontDecrease).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.fontDecrease).performClick();
    assertEquals(90, ((WebView) a.findViewById(R.id.web_view_content)).getSettings().getTextZoom());
    // fabToggle hides both floating buttons and a second tap shows them again; zoom-in then raises
    // 90 back to 100.
    a.findViewById(R.id.fabToggle).performClick();
    assertEquals(2 * View.GONE, fabs(a));
    a.findViewById(R.id.fabToggle).performClick();
    assertEquals(2 * View.VISIBLE, fabs(a));
    a.findViewById(R.id.fabZoomIn).performClick();
    assertEquals(100, ((WebView) a.findViewById(R.id.web_view_content)).getSettings().getTextZoom());
    Activity untitled = Robolectric.buildActivity(ImportantInfoDesActivity.class, intent(ImportantInfoDesActivity.class).putExtra("des", "x")).setup().get();
    // Without a title the PDF link is still claimed, but no screen starts.
    assertNull(tapLink(untitled, "http://127.0.0.1:8765/files/a.pdf"));
  }
}
