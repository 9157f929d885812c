package com.norvozo.app.live.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tool.common.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the players' observers when a phone call starts (1: ringing or talking) and when the line
 * is free again (0), so that playback stops for the call and goes on after it. It listens to the
 * phone's call state while at least one observer is registered (register on a thread with a
 * looper, as the screens do from onCreate).
 */
public final class PhoneCallStateObserver {

    public static final int CALL_IDLE = 0;
    public static final int CALL_BUSY = 1;

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneStateListener listener;

    private PhoneCallStateObserver() {
    }

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /** Adds the observer when register is true, else takes it away. */
    public synchronized void register(Observer<Integer> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
        listen(!observers.isEmpty());
    }

    private void listen(boolean on) {
        TelephonyManager telephony = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || on == (listener != null)) {
            return;
        }
        try {
            if (on) {
                listener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        notifyState(state == TelephonyManager.CALL_STATE_IDLE ? CALL_IDLE : CALL_BUSY);
                    }
                };
                telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } else {
                telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
                listener = null;
            }
        } catch (SecurityException e) {
            // without the phone state permission calls are not followed
            listener = null;
        }
    }

    private void notifyState(int state) {
        List<Observer<Integer>> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (Observer<Integer> observer : current) {
            observer.onEvent(state);
        }
    }
}
