/*
 * Keeps a toolbar notification badge in step with the unread count held in a CountStore, and
 * slides the bottom navigation bar up or down on slide callbacks. setupNotificationAction must run
 * with the options menu before any badge work happens, because loadBadgeCount does nothing while
 * badgeView is null. The count is read into the badgeCount field by fetchCountTask and then drawn
 * by updateBadgeView. It is reloaded on each resume and on each received notification. A static
 * instance points at the latest created activity, and version and remote-config callbacks are
 * passed on to subclasses or to a review request.
 */
package letest.ncertbooks;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.appfeature.utility.RemoteModel;
import com.appfeature.utility.ReviewApi;
import com.appfeature.utility.UIModel;
import com.config.statistics.LastStats;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.helper.callback.Response;
import com.helper.task.TaskRunner;
import com.login.prime.LibPrimeUtil;

import database.CountStore;
import kotlin.Unit;
import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.utils.AnimationUtil;
import letest.ncertbooks.utils.OnNotificationReceived;

/**
 * Notification count
 * Base activity handling the notification badge and the bottom navigation slide animation
 */
@SuppressLint("Registered")
public abstract class NotificationBaseActivity extends MCQActivity implements VersionCallback,
        RemoteCallback, Response.SlideListener, OnNotificationReceived {

    /**
     * Holds the most recently created activity until that activity is destroyed.
     */
    private static NotificationBaseActivity instance;
    private TextView badgeView;

    private int badgeCount = 4;
    public int maxBadgeCount = 4;
    protected BottomNavigationView bottomNav;
    private Animation slideAnimation;

    private boolean slideUp = true;
    private boolean lastSlideUp = true;
    private LibPrimeUtil primeUtil;

    /**
     * Runs fetchCountTask through TaskRunner and hands its result to onCountLoaded, so the badge
     * is redrawn only after the stored count has been read.
     */
    private void loadBadgeCount() {
        if (badgeView != null) {
            TaskRunner.getInstance().executeAsync(
                    this::fetchCountTask, this::onCountLoaded);
        }
    }

    /**
     * Ignores the grant result; the permission request needs a Kotlin function that returns Unit.
     */
    private static Unit onPermissionResult(final Boolean granted) {
        return null;
    }

    @Override
    public void onNotificationReceived() {
        loadBadgeCount();
    }

    public static NotificationBaseActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // save instance with respect to this activity
        instance = this;

        AnalyticsTracker.getInstance().initialize();
        AnalyticsTracker.getInstance().attachActivity(this);
        AnalyticsTracker.getInstance().attachCallbacks(this);

        primeUtil = new LibPrimeUtil(this);

        AnalyticsTracker.getInstance().getPermissionHelper().askNotificationPermission(
                this, NotificationBaseActivity::onPermissionResult
        );
    }

    public LibPrimeUtil getPrimeUtil() {
        return primeUtil;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBadgeCount();

        LastStats.clear(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the subscription observer that subclasses register under the same hashCode key.
        McqApplication.getInstance().removeObserver(this.hashCode());
        // A newer activity may already have replaced instance, so only this activity's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onError(String errorString) {

    }

    @Override
    public void showVersionDialog(Boolean dontShowAgain, UIModel uiModel) {
        // Both arguments are ignored; subclasses only learn that the version check finished.
        onVersionChecked();
    }

    @Override
    public void onComplete(String error, RemoteModel model) {
        // Unregisters this activity's remote-config callback by its hashCode before asking for the
        // review flow.
        AnalyticsTracker.getInstance().getRemoteConfig(this).removeRemoteCallback(this.hashCode());
        new ReviewApi(this).requestReviewFlowAPI();
    }

    @Override
    public void onSlideUp() {
        slideUp = true;
        animateSlide(true);
    }

    @Override
    public void onSlideDown() {
        slideUp = false;
        animateSlide(false);
    }

    /**
     * Compares the slideUp field, not isUp, with lastSlideUp, so callers set slideUp first. A
     * repeated onSlideDown after a down slide starts no new animation.
     */
    public void animateSlide(boolean isUp) {
        boolean animationEnabled = true;
        if (slideAnimation != null && slideAnimation.hasEnded()) {
            animationEnabled = slideAnimation.hasEnded();
        }
        // change animation if slide information has changed from the previous
        if (animationEnabled && (lastSlideUp != slideUp)) {
            lastSlideUp = slideUp;
            if (isUp) {
                // show
                slideAnimation = AnimationUtil.slideUp(bottomNav);
            } else {
                // hide
                slideAnimation = AnimationUtil.slideDown(bottomNav);
            }
        }
    }

    protected abstract void onVersionChecked();

    @SuppressWarnings("unused")
    private Void fetchCountTask() throws Exception {
        CountStore store = AnalyticsTracker.getInstance().getCountStore();
        store.callDBFunction(
                () -> readCountFromDb(store)
        );

        return null;
    }

    @SuppressWarnings("unused")
    private Void readCountFromDb(CountStore store) throws Exception {
        // Writes the shared badgeCount field, which updateBadgeView reads once the task completes.
        badgeCount = store.getUnreadCount();
        return null;
    }

    @SuppressWarnings("unused")
    private void onCountLoaded(Void result) {
        updateBadgeView();
    }

    private void updateBadgeView() {
        // update badge view with pending notification count
        if (badgeView != null) {
            // A count of zero or less hides the badge; for example, a count of 3 shows the text
            // "3".
            if (badgeCount > 0) {
                badgeView.setText(badgeCount + "");
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    protected void setupNotificationAction(Menu menu) {
        // get notification action view
        try {
            // If the menu lacks this item, the call on a null item throws, the exception is caught
            // below, and badgeView stays unset.
            MenuItem notificationItem = menu.findItem(R.id.action_notification);
            // register click listener
            View notificationActionView = notificationItem.getActionView();
            if (notificationActionView != null) {
                notificationActionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(
                                NotificationBaseActivity.this,
                                NotificationActivity.class));
                    }
                });
                // save reference of badge text view
                badgeView = notificationActionView.findViewById(R.id.tv_badge);
                // Loads the count at once, so the badge appears without waiting for the next
                // resume.
                loadBadgeCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
