/*
 * Adds the app's startup wiring to the base application. On create it builds the ConfigManager,
 * passes it to LoginSdk and starts a config load. It tracks the foreground activity through a weak
 * reference and uses it to open screens, the login page and update checks, falling back to itself
 * when none is set. A network callback reloads the config once connectivity returns, and
 * refreshTheme applies the stored day or night mode.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatDelegate;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.config.config.ConfigManager;
import com.login.LoginSdk;
import com.payment.util.PMTUtil;

import java.lang.ref.WeakReference;

import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class McqApplication extends BaseApplication {

  public static final int CATEGORY_TYPE = 1;
  public static final int HOME_SOURCE = 2;

  /** Listener for subscription changes. */
  public interface Observer {
    void onChanged(Object data);
  }

  /**
   * Main-thread handler: network callbacks arrive on a system thread and are posted here, and
   * refreshTheme uses it to defer work.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Observers by integer key; adding one under an existing key replaces the earlier observer.
   */
  private final SparseArray<Observer> observers = new SparseArray<>();
  private ConfigManager configManager;
  private LoginSdk loginSdk;
  /**
   * Weak so a finished activity can be collected; getCurrentActivity may then return null.
   */
  private WeakReference<Activity> currentActivity = new WeakReference<>(null);
  private ConnectivityManager.NetworkCallback networkCallback;

  public static McqApplication getInstance() {
    return (McqApplication) BaseApplication.getInstance();
  }

  @Override
  public void onCreate() {
    // super.onCreate runs first so the static instance is set before the SDKs are built.
    // configManager must exist before LoginSdk, which takes it.
    super.onCreate();
    configManager = ConfigManager.getInstance(this, SupportUtil.getSecurityCode(this));
    loginSdk = LoginSdk.getInstance(this, configManager);
    loadConfig();
  }

  public ConfigManager getConfigManager() {
    return configManager;
  }

  public LoginSdk getLoginSdk() {
    return loginSdk;
  }

  public void loadConfig() {
    configManager.loadConfig(null);
  }

  public void onNetworkConnected() {
    // Reloads only while isConfigLoaded is false, so a reconnect after a good load does nothing.
    if (!configManager.isConfigLoaded()) {
      loadConfig();
    }
  }

  public void setCurrentActivity(Activity activity) {
    currentActivity = new WeakReference<>(activity);
  }

  public Activity getCurrentActivity() {
    return currentActivity.get();
  }

  public void addNetworkCallback() {
    // The null check prevents a second registration. removeNetworkCallback clears the field, so a
    // later add registers again.
    if (networkCallback == null) {
      networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          handler.post(McqApplication.this::onNetworkConnected);
        }
      };
      connectivity().registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }
  }

  public void removeNetworkCallback() {
    if (networkCallback != null) {
      connectivity().unregisterNetworkCallback(networkCallback);
      networkCallback = null;
    }
  }

  private ConnectivityManager connectivity() {
    return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public void addObserver(int key, Observer observer) {
    observers.put(key, observer);
  }

  public void removeObserver(int key) {
    observers.remove(key);
  }

  /**
   * Applies the stored day/night choice: at once when now is true, else after the current main
   * thread work, so a choice saved right after this call is the one applied.
   */
  public void refreshTheme(boolean now) {
    Runnable apply = () -> AppCompatDelegate.setDefaultNightMode(AppPreferences.isDayMode(this)
        ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    if (now) {
      apply.run();
    } else {
      handler.post(apply);
    }
  }

  public void openCategory(int id, int source) {
    // For example, openCategory(7, HOME_SOURCE) opens SubCatActivity with cat_id 7, title
    // "Category 7" and source 2.
    start(new Intent(this, SubCatActivity.class).putExtra("cat_id", id)
        .putExtra("title", "Category " + id).putExtra("source", source));
  }

  public void openPaidTestSeries() {
    PMTUtil.openPremiumListActivity(context(), "paid_test_series");
  }

  public void openLoginPage(boolean openProfile) {
    if (getCurrentActivity() != null) {
      // Nothing happens without a current activity; 1000 is the request code handed to the login
      // SDK.
      loginSdk.openLoginPageCallBack(getCurrentActivity(), openProfile, 1000);
    }
  }

  public void checkAppUpdate(Activity activity) {
    if (activity instanceof RemoteCallback && activity instanceof VersionCallback) {
      // Only activities that implement both callback interfaces get a check, and the fetch is
      // keyed by the activity's hashCode.
      AnalyticsTracker.getInstance().getRemoteConfig(activity).fetch(activity.hashCode(),
          (RemoteCallback) activity, (VersionCallback) activity);
    }
  }

  private Context context() {
    return getCurrentActivity() != null ? getCurrentActivity() : this;
  }

  private void start(Intent intent) {
    if (getCurrentActivity() != null) {
      getCurrentActivity().startActivity(intent);
    } else {
      // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, since
      // there is no calling task.
      startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
