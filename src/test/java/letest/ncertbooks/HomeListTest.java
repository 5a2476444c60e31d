/*
 * Drives HomeDashboard under Robolectric against the local backend on port 8765 and checks the
 * home list: its loading, no-data and retry states, which screen each item opens, the recent and
 * history records, and the MCQ class grid. home() builds a fresh dashboard and stores it in hd,
 * which vis() reads, so each test calls home() before it calls vis(). Asynchronous work is awaited
 * with TestSupport.waitFor, which idles the main looper and polls every 20 ms until the condition
 * holds or eight seconds pass. Connectivity is switched through the ConnectivityManager shadow,
 * and host URLs are redirected by editing the config manager's private hosts map.
 */
package letest.ncertbooks;

import static letest.ncertbooks.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.config.config.ConfigManager;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import letest.ncertbooks.activity.SectionClassDynamicActivity;
import letest.ncertbooks.fragments.HomeFragment;
import letest.ncertbooks.history.HistoryActivity;
import letest.ncertbooks.model.CategoryProperty;
import letest.ncertbooks.model.HomeBeanData;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
  /**
   * Holds the dashboard from the latest home() call, so vis() and the findViewById calls always
   * read the newest screen, not one from an earlier loop pass.
   */
  HomeDashboard hd;

  /**
   * Runs once for the class; startBackend starts the server only if it is not yet started and
   * ignores a failed start when another sandbox in this JVM already bound the port.
   */
  @BeforeClass
  public static void backend() {
    TestSupport.startBackend(); // before the app's own config load
  }

  /**
   * setup() takes the activity through create, start and resume, so the fragment and its recycler
   * exist when this returns, though their data may still be loading.
   */
  private RecyclerView home() {
    hd = Robolectric.buildActivity(HomeDashboard.class).setup().get();
    return hd.findViewById(R.id.recycler_view);
  }

  private int vis(int id) {
    return hd.findViewById(id).getVisibility();
  }

  @Test
  public void homeListShowsItemsAndSlider() {
    RecyclerView list = home();
    // Five rows and two slider children are the counts expected from the backend's home data; the
    // shimmer and no-data views must both be gone once the rows are in.
    waitFor(() -> list.getAdapter().getItemCount() == 5);
    assertEquals(View.GONE, vis(R.id.shimmer_view_container));
    assertEquals(View.GONE, vis(R.id.noDataView));
    ViewGroup slider = hd.findViewById(R.id.slider_container);
    assertEquals(2, slider.getChildCount());
  }

  @Test
  public void offlineShowsRetryThatLoadsAfterReconnect() {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // The original network info is kept so it can be put back, because the shadow reports no
    // connection until it is set again.
    NetworkInfo on = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(null);
    RecyclerView list = home();
    waitFor(() -> vis(R.id.noDataView) == View.VISIBLE);
    assertEquals(View.GONE, vis(R.id.shimmer_view_container));
    shadowOf(cm).setActiveNetworkInfo(on);
    // Nothing idles the looper between this click and the next two asserts, so they check what the
    // retry handler sets at once: shimmer shown, no-data view hidden.
    hd.findViewById(R.id.noDataView).findViewWithTag("retry").performClick();
    assertEquals(View.VISIBLE, vis(R.id.shimmer_view_container));
    assertEquals(View.GONE, vis(R.id.noDataView));
    waitFor(() -> list.getAdapter().getItemCount() == 5);
    assertEquals(View.GONE, vis(R.id.shimmer_view_container));
  }

  // A reply without items shows the no-data view; a server error also offers Retry.
  @Test
  public void noItemsOrServerErrorShowsNoData() throws Exception {
    ConfigManager cm = ConfigManager.getInstance();
    // Waiting for the load makes sure the hosts map exists; reading it earlier would give null,
    // and put would then throw.
    waitFor(cm::isConfigLoaded);
    Field f = ConfigManager.class.getDeclaredField("hosts");
    f.setAccessible(true);
    Map<String, String> hosts = (Map<String, String>) f.get(cm);
    // A main_host ending in '?' turns whatever endpoint the app appends into a query string, so
    // the request lands on get-remote-config, a reply without home items; 'missing/' gives a path
    // the local server answers with 404.
    for (String host : new String[] {"get-remote-config?", "missing/"}) {
      hosts.put("main_host", "http://127.0.0.1:8765/api/" + host);
      home();
      waitFor(() -> vis(R.id.noDataView) == View.VISIBLE);
      assertEquals(View.GONE, vis(R.id.shimmer_view_container));
      // Only the server error (the 'missing/' pass) must offer a view tagged retry; the empty
      // reply shows the no-data view without one.
      assertEquals(host.equals("missing/"), hd.findViewById(R.id.noDataView).findViewWithTag("retry") != null);
    }
  }

  @Test
  public void openItemRoutesEachBranchAndKeepsRecent() {
    home();
    HomeFragment hf = (HomeFragment) hd.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    // Each row is a HomeBeanData JSON fragment, the activity it must start, one extra key to check
    // and that extra's expected value.
    Object[][] rows = {
        {"id:11,type:1007,host:'h'", VideoListActivity.class, "host_type", "h"},
        {"id:12,type:1002", SubCatActivity.class, "is_grid_view", false},
        {"id:13,type:1037", NcertMcqActivity.class, "type", 8},
        {"id:14,type:50", ChemstryDPPActivity.class, "langids", 14},
        {"id:4549,type:39,imageUrl:'http://x/a.png'", NcertMcqActivity.class, "data", "JEE Chemistry http://x/a.png"},
        {"id:1,type:39,imageUrl:'bad'", NcertMcqActivity.class, "data", "JEE Physics null"},
        {"id:15,type:1005", NewSubjectsActivity.class, "classid", 15},
        {"id:16,type:1041", NewSubjectsActivity.class, "classid", 16},
        {"id:4742,type:7", NcertMcqActivity.class, "cat_id", 4742},
        {"id:4747,type:7", NcertMcqActivity.class, "cat_id", 4747},
        {"id:4701,type:7,imageUrl:'u'", NcertMcqActivity.class, "data", "t4701 u"},
        {"id:6001,type:1039", SubCatActivity.class, "source", McqApplication.HOME_SOURCE},
        {"id:997", SectionClassDynamicActivity.class, "cat_id", 997},
        {"id:1466", BooksActivity.class, "subjectName", "Miscellaneous"},
        {"id:3838", SubjectsActivity.class, "isSubjectAgainOpen", true},
        {"id:18915", SubjectsActivity.class, "isSubjectAgainOpen", null},
        {"id:1013,tabsDisplay:true", ClassesDynamicActivity.class, "tabs_show", true},
        {"id:7161", ClassesDynamicActivity.class, "IS_CONTENT_ARTICLE", true}};
    for (Object[] r : rows) {
      // Gson's lenient parsing accepts the unquoted keys and single quotes; the title is 't' plus
      // the id digits, e.g. 'id:4701,type:7,imageUrl:'u'' gives title 't4701', which the row then
      // expects as 't4701 u'.
      String json = "{" + r[0] + ",title:'t" + r[0].toString().replaceAll("id:(\\d+).*", "$1") + "'}";
      hf.openItem(hd, hf.getView(), new Gson().fromJson(json, HomeBeanData.class));
      // getNextStartedActivity removes the intent it returns, so each pass reads only the intent
      // started by its own openItem call.
      Intent i = shadowOf(hd).getNextStartedActivity();
      assertEquals(json, ((Class<?>) r[1]).getName(), i.getComponent().getClassName());
      Object v = i.getExtras().get((String) r[2]);
      // A CategoryProperty extra is reduced to 'title imageUrl' text so it can be compared with
      // the row's string, e.g. 'JEE Physics null' for the row whose imageUrl is 'bad'.
      if (v instanceof CategoryProperty) {
        v = ((CategoryProperty) v).getTitle() + " " + ((CategoryProperty) v).getImageUrl();
      }
      assertEquals(json, r[3], v);
    }
    // The recent list in preferences 'list_maintainer' under 'list_3' must start with the last row
    // opened (id 7161), so the newest item comes first.
    String recent = hd.getSharedPreferences("list_maintainer", 0).getString("list_3", "");
    assertTrue(recent, recent.startsWith("[{\"title\":\"t7161\""));
  }

  @Test
  public void historyListsTappedItemsNewestFirstAndReopensThem() {
    RecyclerView list = home();
    waitFor(() -> list.getChildCount() >= 2);
    // The first intent is kept to compare with the one that history reopens later.
    list.getChildAt(0).performClick();
    Intent first = shadowOf(hd).getNextStartedActivity();
    list.getChildAt(1).performClick();
    assertEquals(SubCatActivity.class.getName(), shadowOf(hd).getNextStartedActivity().getComponent().getClassName());
    Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    assertEquals("History", history.getTitle().toString());
    ListView rows = history.findViewById(R.id.list_view);
    waitFor(() -> rows.getChildCount() == 2);
    // Rows are newest first: the second tap is at position 0 and the first tap at position 1.
    assertEquals("Sample Papers", rows.getItemAtPosition(0));
    assertEquals("Class XII", rows.getItemAtPosition(1));
    rows.performItemClick(rows.getChildAt(1), 1, 1);
    Intent again = shadowOf(history).getNextStartedActivity();
    assertEquals(first.getComponent(), again.getComponent());
    // Bundle does not compare contents in equals, so the extras are compared through their text
    // form.
    assertEquals(first.getExtras().toString(), again.getExtras().toString());
  }

  @Test
  public void mcqClassGridVariantsOpenSubject() {
    // Each row is the cat_id the screen opens with, the expected number of grid cells, and the
    // title and cat_id the last cell must pass to MCQSubjectActivity.
    Object[][] rows = {{4549, 10, "Class III", 40687}, {9999, 2, "Class XI", 1104}, {966555999, 2, "Class X", 1150},
        {967555999, 1, "Class X", 1150}, {968555999, 1, "Class XII", 1013}, {15798, 10, "Class III", 39989}};
    for (Object[] r : rows) {
      Intent in = new Intent(RuntimeEnvironment.getApplication(), NcertMcqActivity.class).putExtra("cat_id", (int) r[0]);
      Activity a = Robolectric.buildActivity(NcertMcqActivity.class, in).setup().get();
      RecyclerView grid = a.findViewById(R.id.rv_class_list);
      int n = (int) r[1];
      assertEquals(n, grid.getAdapter().getItemCount());
      // Clicks the last cell, e.g. the tenth for cat_id 4549 and the second for cat_id 9999.
      grid.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
      Intent i = shadowOf(a).getNextStartedActivity();
      assertEquals(MCQSubjectActivity.class.getName(), i.getComponent().getClassName());
      assertEquals(r[2], i.getStringExtra("title"));
      assertEquals(r[3], i.getIntExtra("cat_id", 0));
    }
  }
}
