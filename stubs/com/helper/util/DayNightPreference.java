// Stand-in for the maker's helper library: reads the stored day/night choice ("app_preferences" / "day_mode").
package com.helper.util;

import android.app.Application;
import android.content.Context;

public class DayNightPreference {
    public static boolean isDayMode() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getBoolean("day_mode", true);
        } catch (Exception e) {
            return true;
        }
    }
}
