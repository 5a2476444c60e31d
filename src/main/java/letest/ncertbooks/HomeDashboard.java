/*
 * Hosts the main screen: a bottom bar that swaps Home, Updates and Profile fragments into
 * frameContainer, and a side drawer whose items open sharing, rating, PDF lists, history, stats or
 * a browser page. Every fragment swap goes through loadFragment, which stamps the current
 * bookmarkType and categoryId into the fragment's arguments before replaceFragment commits it onto
 * the back stack. The Home fragment is created once and reused, while the other tabs get fresh
 * instances. The drawer's App Update item starts hidden and onVersionChecked reveals it. Slide
 * callbacks show or hide the bottom bar with an animation.
 */
package letest.ncertbooks;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.helper.callback.Response;
import com.helper.util.DayNightPreference;
import com.login.LoginSdk;
import com.mcq.util.MCQClassUtil;
import com.pdfviewer.PDFViewer;

import letest.ncertbooks.fragments.ExploreFragment;
import letest.ncertbooks.fragments.HomeFragment;
import letest.ncertbooks.fragments.ProfileFragment;
import letest.ncertbooks.history.HistoryActivity;
import letest.ncertbooks.result.utils.NetworkUtils;
import letest.ncertbooks.utils.AnimationUtil;
import letest.ncertbooks.utils.AppStyle;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.SupportUtil;

import updates.UpdatesFragment;

public class HomeDashboard extends NavigationBaseActivity implements NavigationView.OnNavigationItemSelectedListener,
    Response.SlideListener {

  String TAG = "Home Dashboard Activity";
  /**
   * Set by the first BACK press and cleared by a delayed task 2000 ms later; while it is true, the
   * next BACK exits.
   */
  boolean backPressedOnce = false;
  private int unusedCount = 0;
  /**
   * Sent as "isbookmark" with every fragment that loadFragment shows; the shown code only ever
   * assigns it 0.
   */
  private int bookmarkType = 0;
  /**
   * Sent as "cat_id". It is filled from SupportUtil.getDailyUpdateIds() the first time the Updates
   * tab is chosen and kept for later tabs.
   */
  private String categoryId;
  private boolean unusedFlag = false;
  /**
   * Lets the Updates tab keep the current bookmarkType for one selection; it is cleared again
   * right after that selection.
   */
  private boolean updatesMode = false;
  private MenuItem appUpdateItem;
  private HomeFragment homeFragment;
  /**
   * Picks the fragment and title for the chosen bottom-bar tab and hands the fragment to
   * loadFragment, which adds the shared arguments and replaces the container.
   */
  private BottomNavigationView.OnNavigationItemSelectedListener navListener =
      item -> {

        Fragment selectedFragment = null;

        switch (item.getItemId()) {
          case R.id.nav_results:
            if (!updatesMode) {
              bookmarkType = 0;
            }
            // Assigned before loadFragment runs below, so the new UpdatesFragment already receives
            // this id as cat_id.
            categoryId = SupportUtil.getDailyUpdateIds();

            setToolbarVisible(false);
            selectedFragment = new UpdatesFragment();
            setActionBarTitle("Updates");
            onHomeRefreshed(true);
            updatesMode = false;
            break;

          case R.id.nav_home:
            setToolbarVisible(true);
            selectedFragment = getOrCreateHomeFragment();
            setActionBarTitle(getString(R.string.app_name));
            onHomeRefreshed(true);
            break;

          case R.id.nav_profile:
            setToolbarVisible(true);

            selectedFragment = new ProfileFragment();
            // loadFragment keeps the fragment's own bundle, so is_exam_visible travels together
            // with isbookmark and cat_id.
            Bundle bundle = new Bundle();
            bundle.putInt("is_exam_visible", View.GONE);
            selectedFragment.setArguments(bundle);
            setActionBarTitle("Profile");
            onHomeRefreshed(true);
            break;
        }

        // Stays null for an id that matches no case. The listener still returns true, which marks
        // the tapped item as selected.
        if (selectedFragment != null) {
          loadFragment(selectedFragment);
        }

        return true;
      };

  private void openBrowser(String url, String title) {
    // Without a network the browser screen is not started and only the internet toast is shown.
    if (NetworkUtils.isNetworkAvailable(this)) {
      Intent intent = new Intent(HomeDashboard.this, BrowserActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("name", title);
      startActivity(intent);
    } else {
      NetworkUtils.showToastInternet(this);
    }
  }

  public static Fragment newExploreFragment() {
    return new ExploreFragment();
  }

  /**
   * Reusing one instance keeps the Home tab's fragment object across tab switches, while Updates
   * and Profile are rebuilt on every selection.
   */
  private Fragment getOrCreateHomeFragment() {
    if (homeFragment == null) {
      homeFragment = HomeFragment.newInstance();
    }

    return homeFragment;
  }

  /**
   * Keeps a reference to the App Update item so onVersionChecked can show it later. If the menu
   * has no such item, the reference stays null and nothing is ever shown.
   */
  private void hideAppUpdateItem(NavigationView navigationView) {
    final Menu menu = navigationView.getMenu();
    appUpdateItem = menu.findItem(R.id.nav_app_update);
    if (appUpdateItem != null) {
      appUpdateItem.setVisible(false);
      SpannableString spanString = new SpannableString("App Update");
      // The span runs from 0 to the title's length, so the whole label is drawn in red.
      spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
      appUpdateItem.setTitle(spanString);
    }
  }

  private void replaceFragment(Fragment f) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction t = manager.beginTransaction();
    t.replace(R.id.frameContainer, f);
    // Each swap adds a back stack entry, so popping it restores the previous fragment.
    t.addToBackStack(null);
    t.commit();
  }

  /**
   * Adds "isbookmark" and "cat_id" to the fragment's own arguments, if any.
   * cat_id is null until Updates has been selected once.
   */
  public void loadFragment(Fragment fragment) {
    Bundle bundle = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
    bundle.putInt("isbookmark", bookmarkType);
    bundle.putString("cat_id", categoryId);
    fragment.setArguments(bundle);

    replaceFragment(fragment);
  }

  @Override
  protected void onVersionChecked() {
    // Null when hideAppUpdateItem found no item; in that case a finished version check changes
    // nothing.
    if (appUpdateItem != null) {
      appUpdateItem.setVisible(true);
    }
  }

  @Override
  protected void onHomeRefreshed(boolean hideFragment) {

  }

  public void handleLogin(View view) {
    // Skipped when the login SDK has no instance, so the tap then does nothing.
    if (LoginSdk.getInstance() != null) {
      LoginSdk.getInstance().openLoginPageCallBack(this, false, 1000);
    }
  }

  // A second BACK press within two seconds exits the app.
  @Override
  public void onBackPressed() {
    // Example: a press at 0 ms only shows the toast. A press at 1500 ms finds the flag set, runs
    // the default back handling and then finish, so the activity closes even if fragments remain
    // on the back stack. A press after 2000 ms finds the flag cleared and starts a new window.
    if (backPressedOnce) {
      super.onBackPressed();
      finish();
      return;
    }

    backPressedOnce = true;
    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

    // Uses the calling thread's looper, so the reset runs on the same thread that handles BACK and
    // reads the flag.
    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        backPressedOnce = false;
      }
    }, 2000);
  }

  @Override
  @SuppressLint("RestrictedApi")
  protected void onCreate(Bundle savedInstanceState) {
    // Applied before super.onCreate and setContentView, ahead of any view creation.
    AppStyle.setStatusBarDarkMode(this, DayNightPreference.isDayMode());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_dashboard_layout);

    setPaidFlag(true);

    Logger.e(TAG, "Start");

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    SupportUtil.initAds(findViewById(R.id.banner_container), this, "home_page");

    // Shows the Home fragment first, before the bottom bar and its listener are set up.
    loadFragment(getOrCreateHomeFragment());
    setActionBarTitle(getString(R.string.app_name));

    bottomNav = findViewById(R.id.bottom_navigation);
    // Registered before setSelectedItemId at the end of onCreate, so that selection goes through
    // navListener like a tap.
    bottomNav.setOnNavigationItemSelectedListener(navListener);
    bottomNav.setItemIconTintList(SupportUtil.getNavColor(this));
    bottomNav.setItemTextColor(SupportUtil.getNavColor(this));

    DrawerLayout drawer = findViewById(R.id.drawerLayout);
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    // Syncs the toolbar's drawer indicator with the drawer's current open or closed state.
    toggle.syncState();

    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);

    bottomNav.setSelectedItemId(R.id.nav_home);

    SupportUtil.handleNotification(this);
    // Runs last, once the drawer menu exists, so the App Update item stays hidden until
    // onVersionChecked shows it.
    hideAppUpdateItem(navigationView);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_menu, menu);
    // Called after inflation, so it receives the menu with main_menu's items already in it.
    setupNotificationAction(menu);
    return true;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {

    int id = item.getItemId();
    // Each drawer id is handled by the first matching branch; ids with no branch go straight to
    // closing the drawer.
    if (id == R.id.nav_share) {
      SupportUtil.share("", this);
    } else if (id == R.id.nav_rate_us) {
      SupportUtil.rateUs(this);
    } else if (id == R.id.nav_app_open) {
      SupportUtil.accountAppOpens(this);
    } else if (id == R.id.nav_privacy) {
      openBrowser("https://publisher.example/app-privacy-policy/app",
          getResources().getString(R.string.privacy_policy));
    } else if (id == R.id.versionUpdate) {

      McqApplication.getInstance().checkAppUpdate(this);
    } else if (id == R.id.nav_articles) {
      SupportUtil.openUpdatesActivity(this, SupportUtil.getDailyUpdateIds(), "Article Bookmarks",
          1);
    } else if (id == R.id.nav_pdf) {
      PDFViewer.openPdfDownloadedListActivity(this);
    } else if (id == R.id.nav_pdf_bookmarks) {
      PDFViewer.openPdfBookmarkActivity(this);
    } else if (id == R.id.versionUpdate) {

      McqApplication.getInstance().checkAppUpdate(this);
    } else if (id == R.id.nav_stats) {
      // The stats screen needs the logged-in user's id, so without a completed login only a
      // centred toast appears.
      if (!LoginSdk.getInstance().isUserLoginComplete()) {
        SupportUtil.showToastCentre(HomeDashboard.this, "Please login first.");
      } else {
        MCQClassUtil.openPerformanceActivity(this, LoginSdk.getInstance().getUserId());
      }
    } else if (id == R.id.nav_history) {
      final Intent intent = new Intent(this, HistoryActivity.class);
      startActivity(intent);
    }

    // Runs for every drawer item, matched or not, and returning true marks the item as selected.
    DrawerLayout drawer = findViewById(R.id.drawerLayout);
    drawer.closeDrawer(Gravity.START);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    if (id == R.id.optRateUs) {
      SupportUtil.rateUs(HomeDashboard.this);
    } else if (id == R.id.optShare) {
      SupportUtil.share("", HomeDashboard.this);
    }
    // Handled items still go on to the superclass, and its result is what this method returns.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSlideDown() {
    // The flag is set before animateSlide, which compares it with bottomBarVisible to decide
    // whether to animate.
    slideUpFlag = false;
    animateSlide(false);
  }

  @Override
  public void onSlideUp() {
    slideUpFlag = true;
    animateSlide(true);
  }

  private Animation slideAnimation;
  private boolean slideUpFlag = true;
  private boolean bottomBarVisible = true;

  @Override
  public void animateSlide(boolean slideUp) {
    if (slideAnimation != null && slideAnimation.hasEnded() ? slideAnimation.hasEnded() : true) {
      // Animates only when the wanted state differs from the recorded one, so repeated slide-up or
      // slide-down calls start no new animation. bottomBarVisible is updated to the new state
      // before the animation starts.
      if (bottomBarVisible != slideUpFlag) {
        bottomBarVisible = slideUpFlag;
        if (slideUp) {
          slideAnimation = AnimationUtil.slideUp(bottomNav);
        } else {
          slideAnimation = AnimationUtil.slideDown(bottomNav);
        }
      }
    }
  }

  private void setToolbarVisible(boolean visibility) {
  }
}
