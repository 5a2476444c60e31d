/*
 * Robolectric tests for HomeDashboard: its toolbar, drawer and bottom bar, day/night switching,
 * the notification badge and Notifications screen, back-to-exit and remote-config checks. setUp
 * starts the backend, replaces the AnalyticsTracker singleton and grants notification permission;
 * tearDown restores the process-wide night mode. start builds the dashboard and runs queued
 * main-looper work. The helpers after it drive the drawer menu, read the next started screen from
 * the application, and fake sign-in or loss of network by writing state the dashboard reads.
 * Sign-in and offline persist for the rest of a test, so tests apply them after the steps that
 * need the opposite state.
 */
package letest.ncertbooks;

import static android.os.Looper.getMainLooper;
import static letest.ncertbooks.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.login.LoginPageActivity;
import com.mcq.util.MCQScreenActivity;
import com.payment.PremiumListActivity;
import com.pdfviewer.PDFListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;

import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.activity.SettingActivity;
import letest.ncertbooks.activity.UpdatesActivity;
import letest.ncertbooks.fragments.HomeFragment;
import letest.ncertbooks.fragments.ProfileFragment;
import letest.ncertbooks.history.HistoryActivity;
import letest.ncertbooks.utils.pref.AppPreferences;
import updates.UpdatesFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
  private ActivityController<HomeDashboard> ctl;
  private HomeDashboard hd;

  @Before
  public void setUp() throws Exception {
    TestSupport.startBackend();
    // Closing the tracker's count store and clearing its static instance makes getInstance build a
    // new one, as after a restart, so counts from earlier tests do not carry over.
    Field tracker = AnalyticsTracker.class.getDeclaredField("instance"); // a new process: a new count store
    tracker.setAccessible(true);
    AnalyticsTracker.getInstance().getCountStore().close();
    tracker.set(null, null);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
  }

  @After
  public void tearDown() {
    // The default night mode is static in AppCompatDelegate, so a test that switches to dark would
    // otherwise leave every later test dark.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  private void start(Intent intent) {
    ctl = Robolectric.buildActivity(HomeDashboard.class, intent).setup();
    hd = ctl.get();
    idle();
  }

  private static void idle() {
    // Runs all tasks queued on the main looper, such as fragment transactions after a bottom-bar
    // or drawer change.
    shadowOf(getMainLooper()).idle();
  }

  private Menu drawer() {
    return ((NavigationView) hd.findViewById(R.id.nav_view)).getMenu();
  }

  private void nav(int id) {
    // Runs the drawer item's action as a tap would, then idles so its effects land before the
    // checks.
    drawer().performIdentifierAction(id, 0);
    idle();
  }

  private static Intent next() {
    // Reading from the application shadow catches screens started from any context, not just the
    // dashboard; null means nothing was started.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private Intent opens(Class<?> screen) {
    Intent next = next();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return next;
  }

  private void refused(String toast) {
    // A refused action shows the toast and starts no screen.
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertNull(next());
  }

  private Fragment shown() {
    return hd.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
  }

  private void signIn() {
    // Writes the login_sdk user id, name and image straight into preferences. commit, unlike
    // apply, has them written before the next step reads them.
    hd.getSharedPreferences("login_sdk", 0).edit().putString("user_id", UUID.randomUUID().toString())
        .putString("name", "Asha")
        .putString("image", "android.resource://letest.ncertbooks/drawable/ic_profile").commit();
  }

  private void offline() {
    // With no active network, the dashboard's connectivity checks report offline.
    shadowOf((ConnectivityManager) hd.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
  }

  private TextView badge() {
    Menu menu = ((Toolbar) hd.findViewById(R.id.toolbar)).getMenu();
    // The badge lives inside the action view of the toolbar's notification item.
    return menu.findItem(R.id.action_notification).getActionView().findViewById(R.id.tv_badge);
  }

  private void notify(String title, int type, int id) {
    // setPackage limits the broadcast to receivers in the app's own package.
    hd.sendBroadcast(new Intent("letest.ncertbooks.NOTIFICATION").setPackage(hd.getPackageName())
        .putExtra("title", title).putExtra("type", type).putExtra("id", id));
  }

  private Switch darkSwitch() {
    return (Switch) drawer().findItem(R.id.nav_day_night).getActionView();
  }

  private boolean darkHome() {
    // Dark mode is judged from the drawer layout's background colour: luminance under 0.5 counts
    // as dark.
    return Color.luminance(((ColorDrawable) hd.findViewById(R.id.drawerLayout).getBackground()).getColor()) < 0.5f;
  }

  private int reviews() {
    // Counts the review requests kept in the app_review preferences.
    return hd.getSharedPreferences("app_review", 0).getInt("review_requests", 0);
  }

  @Test
  public void startShowsToolbarDrawerBottomBarAndHome() {
    start(null);
    Toolbar toolbar = hd.findViewById(R.id.toolbar);
    assertEquals(hd.getString(R.string.app_name), toolbar.getTitle());
    assertNotNull(toolbar.getNavigationIcon()); // the drawer toggle
    assertEquals(R.id.nav_home, ((BottomNavigationView) hd.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    assertTrue(shown() instanceof HomeFragment);
    assertTrue(shown().isResumed());
  }

  @Test
  public void bottomBarShowsUpdatesProfileAndCachedHome() {
    start(null);
    BottomNavigationView bar = hd.findViewById(R.id.bottom_navigation);
    Fragment home = shown();
    bar.setSelectedItemId(R.id.nav_results);
    idle();
    assertTrue(shown() instanceof UpdatesFragment);
    // Updates gets categories 101 and 102 in non-bookmark mode; the -1 default shows the argument
    // really was passed.
    assertEquals("101,102", shown().getArguments().getString("cat_id"));
    assertEquals(0, shown().getArguments().getInt("isbookmark", -1));
    bar.setSelectedItemId(R.id.nav_profile);
    idle();
    assertTrue(shown() instanceof ProfileFragment);
    // Profile is told to hide the exam section with View.GONE.
    assertEquals(View.GONE, shown().getArguments().getInt("is_exam_visible", -1));
    bar.setSelectedItemId(R.id.nav_home);
    idle();
    // Returning home reuses the cached fragment instance instead of creating a new one.
    assertSame(home, shown());
  }

  @Test
  public void dashboardDrawerItemsOpenTheirScreens() {
    start(null);
    nav(R.id.nav_share);
    assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    nav(R.id.nav_rate_us);
    assertEquals("market://details?id=letest.ncertbooks", next().getDataString());
    nav(R.id.nav_app_open);
    assertTrue(next().getDataString().startsWith("market://search?q=pub:"));
    nav(R.id.nav_privacy);
    opens(BrowserActivity.class);
    nav(R.id.nav_articles);
    assertEquals(1, opens(UpdatesActivity.class).getIntExtra("isbookmark", 0));
    nav(R.id.nav_pdf);
    assertFalse(opens(PDFListActivity.class).getBooleanExtra("bookmark", false));
    nav(R.id.nav_pdf_bookmarks);
    assertTrue(opens(PDFListActivity.class).getBooleanExtra("bookmark", false));
    nav(R.id.nav_history);
    opens(HistoryActivity.class);
    nav(R.id.nav_stats);
    // Stats needs a signed-in user; after signIn the same item opens the MCQ screen.
    refused("Please login first.");
    signIn();
    nav(R.id.nav_stats);
    opens(MCQScreenActivity.class);
    // Offline comes last because it stays in force; privacy is then refused with a toast.
    offline();
    nav(R.id.nav_privacy);
    refused("No internet connection.");
  }

  @Test
  public void remoteConfigRequestsReviewAndVersionCheckShowsAppUpdate() {
    start(null);
    MenuItem update = drawer().findItem(R.id.nav_app_update);
    // On start the remote config leads to one review request and shows the update item, since the
    // installed version differs from the remote one.
    waitFor(() -> reviews() == 1 && update.isVisible());
    // With the item hidden again, the versionUpdate action requests a second review and makes it
    // visible again.
    update.setVisible(false);
    nav(R.id.versionUpdate);
    waitFor(() -> reviews() == 2 && update.isVisible());
  }

  @Test
  public void sameVersionKeepsAppUpdateHidden() {
    // Setting the installed versionCode to the remote's 2 leaves the update item hidden, while the
    // review request still happens.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo("letest.ncertbooks").versionCode = 2; // = remote's
    start(null);
    waitFor(() -> reviews() == 1);
    assertFalse(drawer().findItem(R.id.nav_app_update).isVisible());
  }

  @Test
  public void navigationBaseDrawerItemsAndHeader() {
    start(null);
    TextView name = hd.findViewById(R.id.tv_profile);
    // Signed out, the header reads the login string, and both the login item and the header open
    // the login page.
    assertEquals(hd.getString(R.string.login), name.getText().toString());
    nav(R.id.nav_login);
    opens(LoginPageActivity.class);
    hd.findViewById(R.id.ll_header).performClick();
    opens(LoginPageActivity.class);
    nav(R.id.nav_leader_board);
    opens(MCQScreenActivity.class);
    nav(R.id.nav_app_settings);
    opens(SettingActivity.class);
    nav(R.id.nav_ad_free_subscribe);
    refused("Please login first.");
    signIn();
    nav(R.id.nav_ad_free_subscribe);
    opens(PremiumListActivity.class);
    // The lifecycle cycle makes the dashboard reread the login preferences, so the header shows
    // the name and image and the login item becomes Profile.
    ctl.pause().stop().restart().start().resume();
    assertEquals("Asha", name.getText().toString());
    assertEquals("Profile", drawer().findItem(R.id.nav_login).getTitle());
    ImageView image = hd.findViewById(R.id.iv_profile);
    assertEquals(R.drawable.ic_profile, shadowOf(image.getDrawable()).getCreatedFromResId());
    offline();
    nav(R.id.nav_login);
    refused("No internet connection.");
  }

  @Test
  public void dayNightSwitchSavesInverseChoiceAndDarkensHome() {
    start(null);
    assertFalse(darkSwitch().isChecked());
    assertFalse(darkHome());
    // Checking the switch saves day mode as false, the inverse of the switch, and sets night mode
    // to YES.
    darkSwitch().setChecked(true);
    idle();
    assertFalse(AppPreferences.isDayMode(hd));
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    // The night-mode change recreates the dashboard, so the test fetches the new instance before
    // reading its switch and background.
    hd = (HomeDashboard) NotificationBaseActivity.getInstance();
    assertTrue(darkSwitch().isChecked());
    assertTrue(darkHome());
    darkSwitch().setChecked(false);
    idle();
    assertTrue(AppPreferences.isDayMode(hd));
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    hd = (HomeDashboard) NotificationBaseActivity.getInstance();
    assertFalse(darkHome());
  }

  @Test
  public void settingsChangeDarkModeAndArticleFontSize() {
    start(null);
    nav(R.id.nav_app_settings);
    Activity settings = Robolectric.buildActivity(SettingActivity.class, opens(SettingActivity.class)).setup().get();
    assertEquals("Settings", settings.getTitle().toString());
    // Two increases and one decrease leave 110, which a newly built article page then uses as its
    // text zoom.
    settings.findViewById(R.id.fontIncrease).performClick();
    settings.findViewById(R.id.fontIncrease).performClick();
    settings.findViewById(R.id.fontDecrease).performClick();
    Activity article = Robolectric.buildActivity(ImportantInfoDesActivity.class,
        new Intent(hd, ImportantInfoDesActivity.class).putExtra("des", "x")).setup().get();
    assertEquals(110, ((WebView) article.findViewById(R.id.web_view_content)).getSettings().getTextZoom());
    ((Switch) settings.findViewById(R.id.switch_dark_mode)).setChecked(true);
    idle();
    // The settings switch set the global night mode to YES, and the recreated dashboard's drawer
    // switch reads checked.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    hd = (HomeDashboard) NotificationBaseActivity.getInstance();
    assertTrue(darkSwitch().isChecked());
  }

  // Two notifications arrive; the Notifications screen lists them newest first and marks them read.
  @Test
  public void optionsMenuAndNotificationsScreen() {
    start(null);
    notify("Results out", 2, 3);
    notify("New quiz", 1, 7);
    // A broadcast without extras also counts, which is why the badge reaches 3.
    hd.sendBroadcast(new Intent("letest.ncertbooks.NOTIFICATION").setPackage(hd.getPackageName()));
    waitFor(() -> badge().getVisibility() == View.VISIBLE && badge().getText().toString().equals("3"));
    shadowOf(hd).clickMenuItem(R.id.optRateUs);
    assertEquals("market://details?id=letest.ncertbooks", next().getDataString());
    shadowOf(hd).clickMenuItem(R.id.optShare);
    assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    ((View) badge().getParent()).performClick();
    // Clicking the badge's parent view started NotificationActivity, and the screen is built from
    // that intent.
    Activity screen = Robolectric.buildActivity(NotificationActivity.class, opens(NotificationActivity.class)).setup().get();
    assertEquals("Notifications", screen.getTitle().toString());
    ListView rows = screen.findViewById(R.id.list_view);
    waitFor(() -> rows.getChildCount() == 3);
    // Row 0 is the notification without extras, sent last, so its title is empty.
    assertEquals("", rows.getItemAtPosition(0));
    assertEquals("New quiz", rows.getItemAtPosition(1));
    // After the screen marks the notifications read, pausing and resuming the dashboard clears the
    // badge.
    ctl.pause().resume();
    waitFor(() -> badge().getVisibility() == View.GONE);
    // Type 2 opens the article with the notification id, type 1 opens the MCQ screen with it as
    // cat_id, and the row without a type opens the Notifications screen.
    rows.performItemClick(rows.getChildAt(2), 2, 2);
    assertEquals(3, opens(ImportantInfoDesActivity.class).getIntExtra("id", 0));
    rows.performItemClick(rows.getChildAt(1), 1, 1);
    assertEquals(7, opens(NcertMcqActivity.class).getIntExtra("cat_id", 0));
    rows.performItemClick(rows.getChildAt(0), 0, 0);
    opens(NotificationActivity.class);
  }

  @Test
  public void backTwiceWithinTwoSecondsExits() {
    start(null);
    hd.onBackPressed();
    assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    assertFalse(hd.isFinishing());
    // Waiting the full 2000 ms lets the window lapse, so the second press only shows the toast
    // again. The third press falls within the new window and finishes.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    hd.onBackPressed();
    assertEquals(2, ShadowToast.shownToastCount());
    assertFalse(hd.isFinishing());
    hd.onBackPressed();
    assertTrue(hd.isFinishing());
  }

  @Test
  public void bottomBarSlidesAwayOnScrollDownAndBackOnScrollUp() {
    start(null);
    RecyclerView list = hd.findViewById(R.id.recycler_view);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    View root = hd.getWindow().getDecorView();
    // Measuring and laying out at 720 by 500 gives the list a size, so scrollBy actually moves it
    // and the scroll listener fires.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 500);
    View bar = hd.findViewById(R.id.bottom_navigation);
    // Scrolling down 40 px hides the bottom bar, and scrolling back up 40 px shows it.
    list.scrollBy(0, 40);
    assertEquals(View.GONE, bar.getVisibility());
    list.scrollBy(0, -40);
    assertEquals(View.VISIBLE, bar.getVisibility());
  }

  @Test
  public void notificationUpdatesBadgeAndOpensItsTarget() {
    start(null);
    notify("t", 2, 3);
    waitFor(() -> badge().getVisibility() == View.VISIBLE && badge().getText().toString().equals("1"));
    // A notification intent delivered to the running dashboard through newIntent opens its target.
    Intent note = new Intent(hd, HomeDashboard.class).putExtra("from_notification", true)
        .putExtra("type", 2).putExtra("id", 3).putExtra("title", "T");
    ctl.newIntent(note);
    assertEquals(3, opens(ImportantInfoDesActivity.class).getIntExtra("id", 0));
    // putExtra changes the same intent, so this cold start carries type 1 and id 7 and opens the
    // MCQ screen with cat_id 7.
    start(note.putExtra("from_notification", true).putExtra("type", 1).putExtra("id", 7));
    assertEquals(7, opens(NcertMcqActivity.class).getIntExtra("cat_id", 0));
  }
}
