/*
 * Receives connectivity broadcasts and forwards the current network state to one optional listener
 * as a boolean. getInstance hands out a single shared instance, and setListener replaces any
 * listener set earlier.
 */
package com.norvozo.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norvozo.app.utils.AppUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetworkChangeListener listener;

    /**
     * volatile, so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    static volatile NetBroadcastReceiver instance;


    public static NetBroadcastReceiver getInstance(Context context) {
        if (instance == null) {
            synchronized (NetBroadcastReceiver.class) {
                if (instance == null) {
                    instance = new NetBroadcastReceiver();
                }
            }
        }
        return instance;
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. When no listener is set, the state is computed and then
        // dropped.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean isConnected=AppUtils.isNetworkAvailable(context);
            if(listener!=null){
                listener.onChangeListener(isConnected);
            }
        }
    }

    public interface NetworkChangeListener {
        void onChangeListener(boolean isConnected);
    }

}
