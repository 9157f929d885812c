/*
 * Reports the device's active connection as code 0, 1 or 2 by asking ConnectivityManager for its
 * active network.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on: 0 none, 1 Wi-Fi, 2 mobile data.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, or one not yet connected all give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, such as ethernet, counts as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
