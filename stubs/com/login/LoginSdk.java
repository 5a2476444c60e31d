// Stand-in for the maker's login SDK: signed out until LoginPageActivity signs in a local user (SharedPreferences "login_sdk").
package com.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.config.config.ConfigManager;
import com.google.gson.Gson;

public class LoginSdk {
    private static final Gson GSON = new Gson();
    private static LoginSdk instance;
    private final Context context;
    private final ConfigManager configManager;

    private LoginSdk(Context context, ConfigManager configManager) {
        this.context = context;
        this.configManager = configManager;
    }

    public static LoginSdk getInstance(Context ctx, ConfigManager configManager) {
        if (instance == null || instance.context != ctx.getApplicationContext()) {
            instance = new LoginSdk(ctx.getApplicationContext(), configManager);
        }
        return instance;
    }

    public static LoginSdk getInstance() {
        return instance;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login_sdk", Context.MODE_PRIVATE);
    }

    public boolean isRegComplete() {
        return !getUserId().isEmpty();
    }

    public boolean isUserLoginComplete() {
        return isRegComplete();
    }

    public boolean isMobileVerify() {
        return false;
    }

    public String getUserId() {
        return getUserFirebaseId(context);
    }

    public String getUserName() {
        return prefs(context).getString("name", "");
    }

    public String getUserImage() {
        return prefs(context).getString("image", "");
    }

    public void openLoginPageCallBack(Activity activity, boolean openProfile, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginPageActivity.class), requestCode);
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public static String getUserFirebaseId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public static Gson getGson() {
        return GSON;
    }
}
