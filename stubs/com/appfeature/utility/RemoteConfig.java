// Stand-in for the maker's app-feature library: fetches remote config from the backend and reports a newer version.
package com.appfeature.utility;

import android.content.Context;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.config.config.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    private final Context context;
    private final Map<Integer, RemoteCallback> remotes = new HashMap<>();
    private final Map<Integer, VersionCallback> versions = new HashMap<>();

    public RemoteConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public void fetch(int key, RemoteCallback remote, VersionCallback version) {
        remotes.put(key, remote);
        versions.put(key, version);
        ConfigManager.getInstance().getData(0, "main_host", "get-remote-config", new HashMap<>(), (status, data) -> {
            RemoteModel model = null;
            try {
                if (status) model = ConfigManager.getGson().fromJson(data, RemoteModel.class);
            } catch (RuntimeException e) {
                data = e.toString();
            }
            RemoteCallback r = remotes.get(key);
            VersionCallback v = versions.get(key);
            if (model == null) {
                if (r != null) r.onComplete(data, null);
                return;
            }
            if (v != null && model.versionCode > appVersionCode()) v.showVersionDialog(false, new UIModel(model.title, model.message));
            if (r != null) r.onComplete(null, model);
        });
    }

    public void removeRemoteCallback(int key) {
        remotes.remove(key);
        versions.remove(key);
    }

    @SuppressWarnings("deprecation")
    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
