package com.norvozo.app.base.network;

import android.content.Context;

import com.tool.common.net.OkHttpClientManager;

/**
 * Readies the network layer when the application starts.
 */
public final class NetworkManager {

    private NetworkManager() {
    }

    /**
     * Hands the application context to the HTTP client factory, which needs it before the first
     * request (it throws "GPNetwork has not been inited!" otherwise). No client is given, so the
     * factory builds its own on first use.
     */
    public static void init(Context context) {
        OkHttpClientManager.init(null, context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }
}
