/*
 * Answers whether the active network is meant to reach the internet, using the system connectivity
 * service that the constructor fetches once.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device is online.
 */
public final class LocalStore {

    public final ConnectivityManager connectivityManager;

    public LocalStore(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        // With no connectivity service the device counts as offline.
        if (connectivityManager == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities also mean offline. NET_CAPABILITY_INTERNET only says the network is
        // set up for internet access, not that access has been checked to work.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
