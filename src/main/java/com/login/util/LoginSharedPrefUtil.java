/*
 * Reads and writes the login library's saved state, one JSON string per key. String arguments are
 * stored as given, and other objects are turned into JSON. The object getters parse the stored
 * text back into their model class. They return null when a key is absent or holds text that is
 * not valid JSON, and the select-model id getters turn that null into 0.
 */
package com.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.config.config.ConfigManager;
import com.google.gson.JsonSyntaxException;
import com.login.model.LIBLoginProfileMetadata;
import com.login.model.LibLoginSignUpResponseFastResult;
import com.login.model.LoginUserDataSelectModel;
import com.login.model.LoginUserDataSelectModelServer;

// Login library state in SharedPreferences "login_lib" as Gson JSON. Java, so getters return platform types
// (LibLoginUtil uses the metadata both with ?. and directly). Calls without a context use the application.
public class LoginSharedPrefUtil {
    /**
     * Key names inside login_lib. The per-key select models are stored under SELECT followed by
     * the caller's key.
     */
    private static final String METADATA = "profile_metadata", SELECT = "select_", SERVER = "select_server",
            USER = "fast_result_user", PRIME = "prime_users",
            SELECT_CLASS = "lib_login_metadata_data_class";

    /**
     * Going through the application context makes every caller, whether activity or service, use
     * the same preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("login_lib", Context.MODE_PRIVATE);
    }

    /**
     * Finds the process's Application through the hidden ActivityThread.currentApplication method.
     * Any reflection failure is rethrown unchecked as IllegalStateException.
     */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T get(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        try {
            return json == null ? null : ConfigManager.getGson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // a cached server body that is not JSON counts as nothing stored
            return null;
        }
    }

    private static void put(Context context, String key, Object value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A null value becomes the JSON text null, which get parses back to null.
        prefs(context).edit().putString(key, value instanceof String ? (String) value : ConfigManager.getGson().toJson(value)).apply();
    }

    public static LIBLoginProfileMetadata getLibLoginProfileMetadata(Context context) {
        return get(context, METADATA, LIBLoginProfileMetadata.class);
    }

    public static void setLibLoginProfileMetadata(Context context, String json) {
        put(context, METADATA, json);
    }

    public static LoginUserDataSelectModel getLoginUserDataSelectModel(Context context, String key) {
        return get(context, SELECT + key, LoginUserDataSelectModel.class);
    }

    public static int getLoginUserDataSelectModelId(Context context, String key) {
        LoginUserDataSelectModel model = getLoginUserDataSelectModel(context, key);
        return model == null ? 0 : model.getId();
    }

    public static void setLoginUserDataSelectModel(Context context, String key, LoginUserDataSelectModel model) {
        put(context, SELECT + key, model);
    }

    public static LoginUserDataSelectModelServer getDataProfileMetadataSelectModels() {
        return get(app(), SERVER, LoginUserDataSelectModelServer.class);
    }

    public static void setDataProfileMetadataSelectModels(String json) {
        put(app(), SERVER, json);
    }

    public static LibLoginSignUpResponseFastResult getRawModelLoginUserFastResult() {
        return get(app(), USER, LibLoginSignUpResponseFastResult.class);
    }

    public static void setRawModelLoginUserFastResult(LibLoginSignUpResponseFastResult user) {
        put(app(), USER, user);
    }

    public static void setLibPrimeActivatedUsers(String json) {
        put(app(), PRIME, json);
    }

    // The saved class selection's id, 0 when none.
    public static int getClassId() {
        // Reads the preference named select_lib_login_metadata_data_class, the same one
        // setLoginUserDataSelectModel writes for that key.
        return getLoginUserDataSelectModelId(app(), SELECT_CLASS);
    }
}
