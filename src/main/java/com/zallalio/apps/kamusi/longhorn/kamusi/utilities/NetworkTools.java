package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkTools {

    Context context;

    public NetworkTools(Context context) {
        this.context = context;
    }

    /**
     * True when the active network is connected.
     */
    public boolean checkConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }
}
