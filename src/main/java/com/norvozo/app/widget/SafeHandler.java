package com.norvozo.app.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its activity weakly and drops the messages and posts that come
 * once the activity is gone or finishing, so a pending timer does not keep a closed screen alive.
 */
public class SafeHandler extends Handler {

    private final WeakReference<Activity> activity;

    public SafeHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        super.dispatchMessage(msg);
    }
}
