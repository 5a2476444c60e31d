// Stand-in for the maker's config library: loads host URLs from the backend's /config and makes HTTP calls off the main thread.
package com.config.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.config.R;
import com.config.network.NetworkMonitor;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigManager {
    public interface OnNetworkCall {
        void onComplete(boolean status, String data);
    }

    private static final Gson GSON = new Gson();
    private static ConfigManager instance;
    private final Context context;
    private final NetworkMonitor networkMonitor;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "config-net");
        t.setDaemon(true);
        return t;
    });
    private volatile Map<String, String> hosts;

    private static class Config {
        Map<String, String> hosts;
    }

    private ConfigManager(Context context) {
        this.context = context;
        networkMonitor = new NetworkMonitor(context);
    }

    public static ConfigManager getInstance(Context ctx, String securityCode) {
        if (instance == null || instance.context != ctx.getApplicationContext()) {
            instance = new ConfigManager(ctx.getApplicationContext());
        }
        return instance;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static Gson getGson() {
        return GSON;
    }

    public boolean isConfigLoaded() {
        return hosts != null;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public void loadConfig(OnNetworkCall callback) {
        executor.execute(() -> {
            try {
                deliver(callback, true, fetchConfig());
            } catch (Exception e) {
                deliver(callback, false, e.toString());
            }
        });
    }

    public void getData(int method, String hostKey, String endpoint, Map<String, String> params, OnNetworkCall callback) {
        executor.execute(() -> {
            boolean[] ok = {false};
            String data;
            try {
                if (hosts == null) fetchConfig();
                String host = hosts.get(hostKey);
                if (host == null) throw new IOException("Unknown host: " + hostKey);
                String query = encode(params);
                data = method == 1 ? request(host + endpoint, query, ok)
                        : request(host + endpoint + (query.isEmpty() ? "" : "?" + query), null, ok);
            } catch (Exception e) {
                ok[0] = false;
                data = e.toString();
            }
            deliver(callback, ok[0], data);
        });
    }

    private String fetchConfig() throws IOException {
        boolean[] ok = {false};
        String body = request(context.getString(R.string.config_url) + "config", null, ok);
        Config config = GSON.fromJson(body, Config.class);
        if (!ok[0] || config == null || config.hosts == null) throw new IOException("Config not loaded: " + body);
        hosts = config.hosts;
        return body;
    }

    private static void deliver(OnNetworkCall callback, boolean status, String data) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(status, data));
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    // ok[0] = HTTP 2xx; returns the body (or error body).
    private static String request(String url, String form, boolean[] ok) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        int code = c.getResponseCode();
        ok[0] = code >= 200 && code < 300;
        InputStream in = ok[0] ? c.getInputStream() : c.getErrorStream();
        if (in == null) return "HTTP " + code;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream i = in) {
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
