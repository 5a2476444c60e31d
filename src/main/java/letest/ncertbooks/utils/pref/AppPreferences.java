/*
 * Static getters and setters over one private preference file, app_preferences; unset keys read as
 * day mode on and a web font size of 100.
 */
package letest.ncertbooks.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings; "day_mode" is also read by com.helper.util.DayNightPreference. */
public class AppPreferences {

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public static boolean isDayMode(Context context) {
    return prefs(context).getBoolean("day_mode", true);
  }

  public static void setDayMode(Context context, boolean dayMode) {
    prefs(context).edit().putBoolean("day_mode", dayMode).apply();
  }

  public static int getWebFontSize(Context context) {
    return prefs(context).getInt("web_font_size", 100);
  }

  public static void setWebFontSize(Context context, int size) {
    // The size is stored as given, with no range check; apply makes it visible to readers at once
    // and writes it to disk later.
    prefs(context).edit().putInt("web_font_size", size).apply();
  }
}
