/*
 * Reads the active network from ConnectivityManager and reports it either as a plain yes or no or
 * as a NetState. A missing system service, no active network and a network that is not connected
 * all count as no network.
 */
package com.easemob.redpacketui.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network.
 */
public class NetworkUtil {

    public enum NetState {
        NET_NO, NET_WIFI, NET_MOBILE, NET_UNKNOWN
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives null info, which every caller treats as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Same answer as isNetworkAvailable.
     */
    public static boolean hasNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static NetState getNetState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked before the type, so a known network that is not connected still gives NET_NO.
        if (info == null || !info.isConnected()) {
            return NetState.NET_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetState.NET_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetState.NET_MOBILE;
        }
        // Any connected type other than Wi-Fi or mobile, Ethernet for example.
        return NetState.NET_UNKNOWN;
    }
}
