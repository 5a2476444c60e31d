// Stand-in for the maker's config library: listener of connectivity changes.
package com.config.network;

public interface ConnectivityListener {
    void onNetworkStateChanged(boolean isConnected, boolean isChanged);
}
