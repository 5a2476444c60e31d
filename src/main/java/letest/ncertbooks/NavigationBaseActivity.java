package letest.ncertbooks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.config.config.ConfigManager;
import com.config.network.ConnectivityListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.helper.util.BaseUtil;
import com.login.LoginSdk;
import com.login.util.LibLoginUIUtil;
import com.login.util.LoginUtil;
import com.payment.util.PMTPreferences;
import com.payment.util.PMTUtil;

import letest.ncertbooks.activity.SettingActivity;
import letest.ncertbooks.utils.AppStyle;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

/**
 * Navigation file
 * This contains code to handle the drawer and bottom navigation components
 */
public abstract class NavigationBaseActivity extends NotificationBaseActivity {

    // bottom navigation menu items
    private MenuItem paidNavItem;

    // drawer menu items
    protected MenuItem loginMenuItem;
    private MenuItem subscribeMenuItem, paidMenuItem;
    protected TextView profileNameView;
    protected ImageView profileImageView;

    private LibLoginUIUtil loginUiUtil;

    // bottom nav profile status bar view
    private View profileStatusView;

    // status that the activity have user data loaded
    protected boolean regComplete;
    private boolean paidFlag = false;

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register observer to listen to subscription changes & update the UI
        McqApplication.getInstance().addObserver(hashCode(), this::onSubscriptionChanged);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // handle notification open if available
        SupportUtil.handleNotification(this);
    }

    private boolean loadFlag = true;

    @Override
    protected void onResume() {
        super.onResume();

        // show hide paid menu item based on subscription status
        updateSubscribeVisibility();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // update drawer login or profile status
        refreshLoginState();

        // load sticky home page card status
        bindStickyCard();
    }

    /**
     * Load Sticky card
     */
    protected void bindStickyCard() {
        try {
            if (Integer.parseInt(getString(R.string.app_type)) > 1) {
                getLibLoginUIUtil().bindCardStickyHomePageStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check and show profile on login
     */
    protected void refreshLoginState() {
        // With no login SDK the drawer keeps whatever state it already shows; regComplete is
        // refreshed from the SDK on every onStart.
        if (McqApplication.getInstance().getLoginSdk() != null) {
            regComplete = McqApplication.getInstance().getLoginSdk().isRegComplete();
            // A missing login menu item still goes through updateDrawerProfile so the header name,
            // image and pendingHome are refreshed.
            if (!regComplete || loginMenuItem == null) {
                updateDrawerProfile("Login", R.drawable.ic_login, regComplete);
            } else {
                updateDrawerProfile("Profile", R.drawable.ic_profile, regComplete);
            }
        }
    }

    protected void setActionBarTitle(String label) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(label);
        }
    }

    /**
     * The decor root is cached on first use; setupNavigation runs after setContentView, so the
     * views it looks up already exist.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = this.getWindow().getDecorView().getRootView();
        }
        return rootView;
    }

    /**
     * Created lazily so the helper is only built when an app type needs the sticky card.
     */
    private LibLoginUIUtil getLibLoginUIUtil() {
        if (loginUiUtil == null) {
            loginUiUtil = new LibLoginUIUtil(this);

        }
        return loginUiUtil;
    }

    public void setPaidFlag(boolean paidFlag) {
        this.paidFlag = paidFlag;
    }

    public boolean isPaidFlag() {
        return paidFlag;
    }

    /**
     * Navigation wiring is done here rather than in onCreate because the menus and header only
     * exist once the layout is inflated; subclasses must call setContentView(int) for the drawer
     * and bottom bar to work.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupNavigation();

        // register default network change listener
        registerNetworkListener();
        monitor.ActivityMonitor.Companion.getInstance().register(this);
    }

    // refresh application data once the network is available again
    private void registerNetworkListener() {
        ConfigManager.getInstance(getApplicationContext(), SupportUtil.getSecurityCode(this)).getNetworkMonitor()
                .setConnectivityListener(hashCode(), new ConnectivityListener() {
            @Override
            public void onNetworkStateChanged(boolean isConnected, boolean isChanged) {
                if (isConnected && isChanged) {
                    McqApplication.getInstance().onNetworkConnected();
                }
            }
        });
    }

    /**
     * Every view and menu item is looked up by resource name, so layouts may leave any of them
     * out: a missing id resolves to 0 and that item is skipped.
     */
    protected void setupNavigation() {
        // sides bar drawer view
        NavigationView navigationView =
                findViewByName("nav_view", NavigationView.class, getRootView());
        // registration step
        if (navigationView != null) {

            // on click listener on login item
            int login_item_id = resolveViewId("nav_login");
            if (login_item_id != 0) {
                loginMenuItem = navigationView.getMenu().findItem(login_item_id);
                if (loginMenuItem != null) {
                    loginMenuItem.setOnMenuItemClickListener(this::onLoginItemClick);
                }
            }

            // on click listener on leader board item
            int leader_board_id = resolveViewId("nav_leader_board");
            if (leader_board_id != 0) {
                MenuItem lbMenuItem = navigationView.getMenu().findItem(leader_board_id);
                if (lbMenuItem != null) {
                    lbMenuItem.setOnMenuItemClickListener(this::onLeaderBoardClick);
                }
            }

            // on click listener on settings item
            int setting_item_id = resolveViewId("nav_app_settings");
            if (setting_item_id != 0) {
                MenuItem settingsMenuItem = navigationView.getMenu().findItem(setting_item_id);
                if (settingsMenuItem != null) {
                    settingsMenuItem.setOnMenuItemClickListener(this::onSettingsClick);
                }
            }

            // on click listener on paid item
            int subscribe_item_id = resolveViewId("nav_ad_free_subscribe");
            if (subscribe_item_id != 0) {
                subscribeMenuItem = navigationView.getMenu().findItem(subscribe_item_id);
                if (subscribeMenuItem != null) {
                    // hide subscribe button if  subscribed
                    updateSubscribeVisibility();
                    subscribeMenuItem.setOnMenuItemClickListener(this::onSubscribeClick);
                }
            }

            // on click listener on login header view
            if (navigationView.getHeaderCount() > 0) {
                View headerView = findViewByName("ll_header", View.class,
                        navigationView.getHeaderView(0));
                if (headerView != null) {
                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SupportUtil.isLoginNotSupported()) {
                                return;
                            }
                            getAnalytics().logClick("profile");
                            openLogin(true, 0);
                        }
                    });
                    profileNameView = findViewByName("tv_profile", TextView.class,
                            headerView);
                    profileImageView = findViewByName("iv_profile", ImageView.class,
                            headerView);
                }
            }
            // on click listener on dark mode toggle button in drawer menu
            int day_night_mode = resolveViewId("nav_day_night");
            if (day_night_mode != 0) {
                MenuItem darkModeItem = navigationView.getMenu().findItem(day_night_mode);
                if (darkModeItem != null) {
                    // The action view is cast to Switch without a check, so the nav_day_night item
                    // must use a Switch as its action view. The switch shows dark mode, which is
                    // the inverse of the stored day-mode flag.
                    Switch modeSwitch = (Switch) darkModeItem.getActionView();
                    modeSwitch.setChecked(!AppPreferences.isDayMode(this));
                    modeSwitch.setSaveEnabled(false);
                    modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            // The theme refresh is requested before the new day-mode value is
                            // saved.
                            McqApplication.getInstance().refreshTheme(false);
                            getAnalytics().logClick("dayNightSwitch");
                            AppPreferences.setDayMode(NavigationBaseActivity.this, !isChecked);
                        }
                    });
                }
            }
        }

        // bottomNav is declared in NotificationBaseActivity, where it is also the target of the
        // slide animation.
        bottomNav = findViewByName("app_navigation",
                BottomNavigationView.class, getRootView());
        // registration step
        if (bottomNav != null) {

            // Test Series
            int paid_nav_id = resolveViewId("navigation_mcq_paid");
            if (paid_nav_id != 0) {
                paidNavItem = bottomNav.getMenu().findItem(paid_nav_id);
                if (paidNavItem != null) {
                    paidNavItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // call statistics to dashboard indicating user click test series
                            getAnalytics().logEvent("Test Series");
                            handlePaidClick(false);
                            showProfileStatus();
                            // Returning false lets BottomNavigationView still select the tapped
                            // item.
                            return false;
                        }
                    });
                }
            }

            // PYP Test Series
            paid_nav_id = resolveViewId("navigation_mcq_paid_pyp");
            if (paid_nav_id != 0) {
                paidNavItem = bottomNav.getMenu().findItem(paid_nav_id);
                if (paidNavItem != null) {
                    paidNavItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // call statistics to dashboard indicating user click test series
                            getAnalytics().logEvent("Test Series");
                            handlePaidClick(true);
                            showProfileStatus();
                            return false;
                        }
                    });
                }
            }

            // PYP Advance Test Series
            paid_nav_id = resolveViewId("navigation_mcq_paid_pyp_advance");
            if (paid_nav_id != 0) {
                paidNavItem = bottomNav.getMenu().findItem(paid_nav_id);
                if (paidNavItem != null) {
                    paidNavItem.setOnMenuItemClickListener(this::onTestSeriesClick);
                }
            }
        }

        // init test series status layout
        int profile_status_id = this.getResources().getIdentifier("ll_profile_status", "id", this.getPackageName());
        if (profile_status_id != 0) {
            profileStatusView = findViewById(profile_status_id);
        }
    }

    // methods to perform response on click of navigation items

    private boolean onLoginItemClick(MenuItem item) {
        // if Login is not supported do nothing
        if (SupportUtil.isLoginNotSupported()) {
            return false;
        }

        // open log in page to user
        openLogin(true, 0);

        getAnalytics().logClick("login");
        return false;
    }

    private boolean onLeaderBoardClick(MenuItem item) {
        SupportUtil.openMockLeaderBoard(this);

        getAnalytics().logClick("LeaderBoard");
        return false;
    }

    private boolean onSettingsClick(MenuItem item) {
        // open app settings
        startActivity(new Intent(this, SettingActivity.class));

        getAnalytics().logClick("nav_app_settings");
        return false;
    }

    private boolean onSubscribeClick(MenuItem item) {
        // If reading the disable flag throws, the code carries on as if payments were enabled.
        try {
            if (PMTPreferences.isPMTFeatureDisable(NavigationBaseActivity.this)) {
                // hide subscribe button if not subscribed
                updateSubscribeVisibility();
                BaseUtil.showToast(NavigationBaseActivity.this, "Payment subscription is disabled");
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The premium list opens only for registered users; everyone else gets a centred toast.
        if (LoginSdk.getInstance().isRegComplete()){
            // redirect to premium list page
            PMTUtil.openPremiumListActivity(NavigationBaseActivity.this, "home_page_drawer");
        }else{
            SupportUtil.showToastCentre(NavigationBaseActivity.this, "Please login first.");
        }

        getAnalytics().logClick("nav_ad_free_subscribe");
        return false;
    }

    private boolean onTestSeriesClick(MenuItem i){
        // call statistics to dashboard indicating user click test series
        getAnalytics().logEvent("Test Series");
        openHomeFeed();

        showProfileStatus();
        return false;
    }

    // common callbacks

    protected void showProfileStatus() {
        if (profileStatusView != null) {
            profileStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the user is not registered yet, the home request is remembered as pending. The category
     * opens only when online, but the title and home-tab reset always run.
     */
    private void openHomeFeed() {
        if (!regComplete) {
            pendingHome = true;
        }
        if (SupportUtil.isNotConnected(this)) {
            SupportUtil.showToastInternet(this);
        } else {
            // The category id is parsed from a string resource, so that resource must hold an
            // integer.
            int categoryId = Integer.parseInt(getString(2131886184));
            McqApplication.getInstance().openCategory(categoryId, McqApplication.CATEGORY_TYPE);
        }

        setActionBarTitle("Home");
        scheduleHomeRefresh();
    }

    /**
     * Perform click action on test series paid menu item
     * flag is used to differentiate test series mode.
     *
     * @param flag , false - opens the pay activity
     *             true  - opens the paid test series
     */
    private void openPaywall(boolean flag) {
        if (SupportUtil.isNotConnected(this)){
            SupportUtil.showToastInternet(this);
        }else{
            if (flag){
                McqApplication.getInstance().openPaidTestSeries();
            }else{
                SupportUtil.openPayActivity(isPaidFlag());
            }
        }

        setActionBarTitle("Home");
        scheduleHomeRefresh();
    }

    /**
     * Marks the home request as pending when the user is not registered,
     * then opens the paid page
     *
     * @param flag
     */
    private void handlePaidClick(boolean flag) {
        if (!regComplete) {
            pendingHome = true;
        }
        openPaywall(flag);

    }

    // Method to find view ID by name dynamically
    private int resolveViewId(String name) {
        try {
            return this.getResources().getIdentifier(name, "id", this.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    // Method to find and cast view from the given View
    private <T> T findViewByName(String viewName, Class<T> viewType, View view) {
        int viewId = resolveViewId(viewName);

        if (viewId != 0 && view != null) {
            return viewType.cast(view.findViewById(viewId));
        }
        return null;
    }

    // show hide paid menu item based on subscription status
    private void updateSubscribeVisibility() {
        if (paidMenuItem != null) {
            // Visible only when the user is not subscribed and the payment feature is enabled.
            // paidMenuItem is never assigned here, so that first branch has no effect unless it is
            // set somewhere else.
            paidMenuItem.setVisible(!PMTPreferences.isUserSubscribe(NavigationBaseActivity.this)
                    &&!PMTPreferences.isPMTFeatureDisable(NavigationBaseActivity.this));
        }
        if (subscribeMenuItem != null) {
            subscribeMenuItem.setVisible(!PMTPreferences.isUserSubscribe(NavigationBaseActivity.this)
                    &&!PMTPreferences.isPMTFeatureDisable(NavigationBaseActivity.this));
        }
    }

    private void updateDrawerProfile(String title, int iconSrc, boolean regcompleted) {
        // show profile text and icon if registration is completed else show login
        if (loginMenuItem != null) {
            if (AppStyle.isApplyReverseSideMenuItems(this)) {
                if (loginMenuItem.getActionView() != null) {
                    // The reversed side-menu style needs an action view containing iv_ and
                    // tv_title; without the action view it uses the plain title and icon instead.
                    ImageView icon = loginMenuItem.getActionView().findViewById(R.id.iv_);
                    TextView view = loginMenuItem.getActionView().findViewById(R.id.tv_title);
                    view.setText(title);
                    icon.setImageResource(iconSrc);
                } else {
                    loginMenuItem.setTitle(title);
                    loginMenuItem.setIcon(iconSrc);
                }
            } else {
                loginMenuItem.setTitle(title);
                loginMenuItem.setIcon(iconSrc);
            }
        }

        // load updated profile details in the drawer header
        if (profileNameView != null) {
            // An empty user name leaves the previous header text in place.
            if (regcompleted) {
                String name =
                        McqApplication.getInstance().getLoginSdk().getUserName();
                if (!SupportUtil.isEmptyOrNull(name)) {
                    profileNameView.setText(name);
                }
            } else {
                profileNameView.setText(getString(R.string.login));
            }
        }

        if (this.profileImageView != null) {
            if (regcompleted) {
                LoginUtil.loadUserImage(McqApplication.getInstance().getLoginSdk().getUserImage(),
                        profileImageView);
            } else {
                profileImageView.setImageResource(2131689472);
            }
        }

        // A login-state refresh clears any pending home request.
        if (pendingHome) {
            pendingHome = false;
        }
    }


    // home page request made before the login state was loaded
    protected boolean pendingHome = false;

    /**
     * Called after the home page has been opened from the navigation
     */
    protected abstract void onHomeRefreshed(boolean refreshed);

    /**
     * Opening login clears the pending home flag. With no connection only a toast is shown.
     */
    protected void openLogin(boolean openProfile, int requestCode) {

        pendingHome = false;

        // check connection and send notification if is not connected
        if (SupportUtil.isNotConnected(this)) {
            SupportUtil.showToastInternet(this);
        } else {
            if (SupportUtil.isAppNCERTEnglish(this)) {
                McqApplication.getInstance().openLoginPage(openProfile);
            }else if (AppStyle.isApplyNewLoginMobileProcess(this)) {
                McqApplication.getInstance().openLoginPage(openProfile);
            }else {
                // open log in page to user
                McqApplication.getInstance().getLoginSdk().openLoginPageCallBack(this, openProfile, requestCode);
            }

        }
    }

    // action listener to check subscription change
    private void onSubscriptionChanged(Object subscriptionObject) {
        updateSubscribeVisibility();
    }

    /**
     * Selecting the Home tab is delayed 100 ms so the tab change from the current click is handled
     * first. onHomeRefreshed runs right away, before that delayed selection.
     */
    protected void scheduleHomeRefresh() {
        // Looper.myLooper() is the caller's looper; this is always called from click handlers on
        // the main thread.
        new Handler(Looper.myLooper()).postDelayed(this::selectHomeTab, 100L);
        onHomeRefreshed(true);
    }

    // set HOME navigation bar item as selected
    private void selectHomeTab() {
        if (bottomNav != null) {
            selectMenuItemByTitle(bottomNav, "Home");
        }
    }

    // Method to select a Bottom Navigation menu item by its title
    private void selectMenuItemByTitle(BottomNavigationView bottomNavigationView, String title) {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Check if the title matches
            if (item.getTitle().equals(title)) {
                // Set the menu item as selected
                bottomNavigationView.setSelectedItemId(item.getItemId());
                break;
            }
        }
    }
}
