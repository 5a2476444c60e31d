/*
 * getHomeData fetches get-home-data from main_host, checks the body with Gson and keeps it where
 * TaskGetHomePageData reads it; fetchContentImportantID pulls one item's description by id. Both
 * methods report through callbacks from ConfigManager's response.
 */
package letest.ncertbooks.utils;

import android.content.Context;

import com.config.config.ConfigManager;
import com.config.util.ConfigUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.helper.callback.NetworkListener;
import com.helper.callback.Response;

import java.util.HashMap;
import java.util.Map;

import letest.ncertbooks.model.HomeBeanEntity;

/** Home data and article fetches; the home body is kept in SharedPreferences "home_data" key "json". */
public class NetworkUtil {
    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public interface OnCustomResponse {
        void onCustomResponse(boolean success, String message);
    }

    public void getHomeData(Response.Callback<Boolean> callback) {
        // A retry reruns the whole fetch with the same callback, including the connectivity check.
        NetworkListener.Retry retry = () -> getHomeData(callback);
        // When offline, the callback gets only onRetry, with no onFailure.
        if (!ConfigUtil.isConnected(context)) {
            callback.onRetry(retry);
            return;
        }
        ConfigManager.getInstance().getData(0, "main_host", "get-home-data", new HashMap<>(), (ok, data) -> {
            Boolean hasItems = null;
            if (ok) {
                try {
                    // Gson returns null for an empty body, so that case reports onSuccess(false)
                    // rather than failing.
                    HomeBeanEntity entity = new Gson().fromJson(data, HomeBeanEntity.class);
                    hasItems = entity != null && entity.getItems() != null && !entity.getItems().isEmpty();
                    // The body is kept whenever it parses, even when it has no items; a parse
                    // error skips this line and leaves the previous body in place.
                    context.getSharedPreferences("home_data", Context.MODE_PRIVATE).edit().putString("json", data).apply();
                } catch (RuntimeException ignored) {
                }
            }
            if (hasItems != null) {
                callback.onSuccess(hasItems);
            } else {
                callback.onFailure(new Exception(ok ? "Invalid home data" : data));
                callback.onRetry(retry);
            }
        });
    }

    public static void fetchContentImportantID(int id, OnCustomResponse response) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        ConfigManager.getInstance().getData(0, "main_host", "get-content-by-id", params, (ok, data) -> {
            String description = null;
            if (ok) {
                try {
                    // A body that is not a JSON object, a missing key or a JSON null description
                    // throws here, which leaves description null.
                    description = JsonParser.parseString(data).getAsJsonObject().get("description").getAsString();
                } catch (RuntimeException ignored) {
                }
            }
            // Example: the body {"description":"x"} gives (true, "x"); a failed request gives
            // (false, data).
            response.onCustomResponse(description != null, description != null ? description : data);
        });
    }
}
