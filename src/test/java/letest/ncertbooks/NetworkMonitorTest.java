/*
 * Checks that config loading follows connectivity: MCQActivity loads config at once when online
 * and, when offline, only after the application's network callback sees a reconnect; HomeDashboard
 * registers two callbacks, reloads config when the config library's callback sees a reconnect, and
 * leaves none registered once finished, even after being recreated. forget() clears the private
 * hosts field so isConfigLoaded reports false, and reconnect() fakes a loss and return of the
 * network on the callbacks whose class names start with a given prefix.
 */
package letest.ncertbooks;

import static android.os.Looper.getMainLooper;
import static letest.ncertbooks.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.config.config.ConfigManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
  private ConfigManager config;
  private ShadowConnectivityManager net;

  @BeforeClass
  public static void backend() {
    TestSupport.startBackend(); // up before the application's own first config load
  }

  @Before
  public void setUp() {
    // Waiting here lets the application's own first load finish, so it cannot refill hosts later,
    // after forget() has cleared it.
    config = McqApplication.getInstance().getConfigManager();
    waitFor(config::isConfigLoaded);
    net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  // forget the loaded config, as when a load failed
  private void forget() throws Exception {
    Field hosts = ConfigManager.class.getDeclaredField("hosts");
    hosts.setAccessible(true);
    hosts.set(config, null);
  }

  private void reconnect(String callbackPackage) {
    // A copy is iterated so that callbacks which register or unregister while handling the event
    // do not change the list being walked.
    for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(net.getNetworkCallbacks())) {
      if (cb.getClass().getName().startsWith(callbackPackage)) {
        cb.onLost(null);
        cb.onAvailable(null);
      }
    }
  }

  @Test
  public void mcqActivityLoadsConfigWhenConnectedElseOnReconnect() throws Exception {
    forget();
    Robolectric.buildActivity(MCQActivity.class).setup();
    waitFor(config::isConfigLoaded);
    forget();
    net.setActiveNetworkInfo(null);
    Robolectric.buildActivity(MCQActivity.class).setup();
    // The pause and idle give any load wrongly started while offline time to finish and post, so
    // the assert really shows that no load ran.
    Thread.sleep(200);
    shadowOf(getMainLooper()).idle();
    assertFalse(config.isConfigLoaded());
    // The prefix also matches nested and anonymous classes of McqApplication, whose names start
    // with it.
    reconnect("letest.ncertbooks.McqApplication");
    waitFor(config::isConfigLoaded);
  }

  @Test
  public void dashboardRegistersMonitorAndReloadsConfigOnReconnect() throws Exception {
    HomeDashboard hd = Robolectric.buildActivity(HomeDashboard.class).setup().get();
    assertEquals(2, net.getNetworkCallbacks().size());
    RecyclerView list = hd.findViewById(R.id.recycler_view);
    // its own fetches done
    waitFor(() -> list.getAdapter().getItemCount() > 0
        && hd.getSharedPreferences("app_review", 0).getInt("review_requests", 0) == 1);
    // Cleared only after the dashboard's own fetches, so the reload checked below can only come
    // from the reconnect.
    forget();
    reconnect("com.config");
    waitFor(config::isConfigLoaded);
    hd.finish();
    // Finishing must unregister every callback the dashboard added.
    assertTrue(net.getNetworkCallbacks().isEmpty());
    // recreated as on rotation: the old screen is destroyed without finish
    Robolectric.buildActivity(HomeDashboard.class).setup().recreate().get().finish();
    assertTrue(net.getNetworkCallbacks().isEmpty());
  }
}
