package com.norvozo.app.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * Turns a video's screen between portrait (type 0) and landscape (type 1) when the full-screen
 * button is tapped, and tells the listener.
 */
public class OrientationUtils {

    public interface ScreenModeListener {
        void onScreenModeChanged(int newState);
    }

    private final Activity activity;
    private boolean enable = true;
    private int screenType;
    private ScreenModeListener listener;

    public OrientationUtils(Activity activity, View player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setScreenModeListener(ScreenModeListener listener) {
        this.listener = listener;
    }

    public int getScreenType() {
        return screenType;
    }

    /** Switches to the other orientation. */
    public void resolveByClick() {
        screenType = screenType == 0 ? 1 : 0;
        activity.setRequestedOrientation(screenType == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (listener != null) {
            listener.onScreenModeChanged(screenType);
        }
    }

    public void releaseListener() {
        listener = null;
    }
}
