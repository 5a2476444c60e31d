/*
 * Keeps one shared instance, created on the first getInstance call. It records screens, clicks and
 * events only as debug Logcat lines. It also creates and caches the RemoteConfig and CountStore on
 * first use. A nested PermissionHelper asks for the notification permission from API 33 on.
 */
package letest.ncertbooks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.appfeature.utility.RemoteConfig;

import database.CountStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Analytics service: logs screens, clicks and events; also holds the remote config and count store. */
public class AnalyticsTracker {

  private static final String TAG = "AnalyticsTracker";
  private static AnalyticsTracker instance;
  private final PermissionHelper permissionHelper = new PermissionHelper();
  private RemoteConfig remoteConfig;
  private CountStore countStore;

  /**
   * Synchronized on the class, so two threads calling at once the first time cannot create two
   * instances.
   */
  public static synchronized AnalyticsTracker getInstance() {
    if (instance == null) {
      instance = new AnalyticsTracker();
    }
    return instance;
  }

  public void initialize() {
    Log.d(TAG, "initialize");
  }

  public void attachActivity(Activity activity) {
    Log.d(TAG, "screen " + activity.getClass().getSimpleName());
  }

  /** Fetches the remote config, reporting to cb under its hashCode. */
  public <T extends Context & VersionCallback & RemoteCallback> void attachCallbacks(T cb) {
    // The same object serves as context, RemoteCallback and VersionCallback. Its hashCode keys the
    // fetch, as McqApplication.checkAppUpdate also does for activities.
    getRemoteConfig(cb).fetch(cb.hashCode(), cb, cb);
  }

  public synchronized RemoteConfig getRemoteConfig(Context context) {
    if (remoteConfig == null) {
      // Only the application context is kept, so the cached config never holds an activity.
      // Context arguments on later calls are ignored once it exists.
      remoteConfig = new RemoteConfig(context.getApplicationContext());
    }
    return remoteConfig;
  }

  public synchronized CountStore getCountStore() {
    if (countStore == null) {
      // Needs BaseApplication.onCreate to have run, since the static instance is null until then.
      countStore = new CountStore(BaseApplication.getInstance());
    }
    return countStore;
  }

  public PermissionHelper getPermissionHelper() {
    return permissionHelper;
  }

  public void onItemClick() {
    Log.d(TAG, "item click");
  }

  public void logClick(String... parts) {
    Log.d(TAG, "click " + TextUtils.join("/", parts));
  }

  public void logEvent(String event) {
    Log.d(TAG, "event " + event);
  }

  public static class PermissionHelper {
    /** Asks POST_NOTIFICATIONS where it is needed and not granted; otherwise reports true. */
    public void askNotificationPermission(Activity activity, Function1<Boolean, Unit> result) {
      if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
          Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        // The outcome is not reported here. It reaches the activity's onRequestPermissionsResult
        // under request code 33.
        ActivityCompat.requestPermissions(activity,
            new String[]{Manifest.permission.POST_NOTIFICATIONS}, 33);
      } else {
        result.invoke(true);
      }
    }
  }
}
