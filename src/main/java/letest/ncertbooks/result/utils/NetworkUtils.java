/*
 * Static forwards kept under this package: connectivity goes to ConfigUtil.isConnected and the
 * no-internet toast to SupportUtil.showToastInternet, unchanged.
 */
package letest.ncertbooks.result.utils;

import android.content.Context;

import com.config.util.ConfigUtil;

import letest.ncertbooks.utils.SupportUtil;

public class NetworkUtils {

  public static boolean isNetworkAvailable(Context context) {
    return ConfigUtil.isConnected(context);
  }

  public static void showToastInternet(Context context) {
    SupportUtil.showToastInternet(context);
  }
}
