package com.norvozo.util_base_module.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A click listener that drops a tap coming within 500 ms of the last one it let through.
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime <= MIN_CLICK_DELAY) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(@Nullable View v);
}
