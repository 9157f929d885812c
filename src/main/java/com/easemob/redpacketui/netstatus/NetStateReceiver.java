/*
 * Tracks network connectivity in static state and passes each change on to registered listeners.
 * When a broadcast arrives with the system connectivity action or the custom action, onReceive
 * sets the connected flag and, only if a network is available, records the current net state. It
 * then calls every listener's connected or disconnected callback. The listener list, the flag and
 * the last state are static, so they are shared across receiver instances and can be read through
 * isConnected.
 */
package com.easemob.redpacketui.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

public class NetStateReceiver extends BroadcastReceiver {
    private static final String TAG = NetStateReceiver.class.getSimpleName();
    /**
     * Overwritten with the receiving object on every broadcast.
     */
    private static BroadcastReceiver instance = null;
    private static boolean connected = false;
    /**
     * Updated only while connected, so after a disconnect it still holds the last connected state.
     */
    private static NetworkUtil.NetState lastNetState;
    /**
     * Duplicates are allowed, so a listener registered twice is notified twice, and one unregister
     * removes only one of the entries.
     */
    private static ArrayList<NetStateListener> listeners = new ArrayList<NetStateListener>();

    public static void registerListener(NetStateListener listener){
        if(listeners == null){
            listeners = new ArrayList<NetStateListener>();
        }
        listeners.add(listener);
    }

    public static boolean isConnected(){
        return connected;
    }

    private void notifyListeners(){
        if(!listeners.isEmpty()){
            for (int i = 0, l = listeners.size(); i < l; ++i) {
                NetStateListener listener = listeners.get(i);
                if (listener != null) {
                    if (isConnected()) {
                        listener.onNetConnected(lastNetState);
                    } else {
                        listener.onNetDisconnected();
                    }
                }
            }
        }
    }

    public static void unregisterListener(NetStateListener listener){
        if(listeners != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        instance = this;
        // The action is compared case-insensitively against both accepted actions, and any other
        // action is ignored.
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION) || intent.getAction().equalsIgnoreCase("com.easemob.luckymoneyui.net.conn.CONNECTIVITY_CHANGE")) {
            if(!NetworkUtil.isNetworkAvailable(context)){ //无网络
                connected = false;
            }else{ //有网络
                connected = true;
                lastNetState = NetworkUtil.getNetState(context);
            }
            // Listeners are notified on every matching broadcast, even when the connected state
            // has not changed.
            notifyListeners();
        }
    }
}
