/*
 * Decides styling switches from the running app's package name by testing it for exact membership
 * in AppConstant's package arrays, and sets the status bar to match day or night mode.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.Arrays;

/** Style choices by app package (AppConstant's lists). */
public class AppStyle {

  /** Day mode: white status bar with dark icons; else black with light icons. */
  public static void setStatusBarDarkMode(Activity activity, boolean dayMode) {
    Window window = activity.getWindow();
    window.setStatusBarColor(dayMode ? Color.WHITE : Color.BLACK);
    // The light-status-bar flag exists from API 23; on older devices only the colour changes.
    if (Build.VERSION.SDK_INT >= 23) {
      View decor = window.getDecorView();
      // The flag is cleared first so that one method can turn dark icons both on and off, while
      // the other flags stay intact.
      int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decor.setSystemUiVisibility(dayMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
  }

  public static boolean isApplyReverseSideMenuItems(Context context) {
    return isApplySelfStudyDesign(context);
  }

  public static boolean isApplyNewLoginMobileProcess(Context context) {
    return has(AppConstant.isNewMobileLoginApply, context);
  }

  public static boolean isApplySelfStudyDesign(Context context) {
    return has(AppConstant.PACKAGE_SELF_STUDY_CONFIG, context);
  }

  private static boolean has(String[] packages, Context context) {
    return Arrays.asList(packages).contains(context.getPackageName());
  }
}
