// Stand-in for the maker's config library: feeds Android's default-network callbacks to the listeners on the main thread.
package com.config.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.config.util.ConfigUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NetworkMonitor {
    private final Context context;
    private final Map<Integer, ConnectivityListener> listeners = new LinkedHashMap<>();
    private final Set<Activity> activities = new HashSet<>();
    private boolean lastConnected;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyListeners(true);
        }

        @Override
        public void onLost(Network network) {
            notifyListeners(false);
        }
    };

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    private ConnectivityManager manager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void register(Activity activity) {
        if (activities.isEmpty()) {
            lastConnected = ConfigUtil.isConnected(context);
            manager().registerDefaultNetworkCallback(callback);
        }
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        listeners.remove(activity.hashCode());
        if (activities.remove(activity) && activities.isEmpty()) manager().unregisterNetworkCallback(callback);
    }

    public void setConnectivityListener(int key, ConnectivityListener listener) {
        listeners.put(key, listener);
    }

    // isChanged = the state differs from the last known one.
    private void notifyListeners(boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean changed = connected != lastConnected;
            lastConnected = connected;
            for (ConnectivityListener l : new ArrayList<>(listeners.values())) l.onNetworkStateChanged(connected, changed);
        });
    }
}
