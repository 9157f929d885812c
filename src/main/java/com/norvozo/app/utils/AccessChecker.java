package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.norvozo.app.R;

/**
 * Keeps the camera, microphone and player for one use at a time: while a live room plays in its
 * floating window, what would take them over is refused with a note.
 */
public final class AccessChecker {

    /** 3 while a live room plays in the floating window, else 0. */
    public static int mode;
    /** The floating window's state, as the live screens read it: 3 while it shows. */
    public static int floatingState;

    private static final AccessChecker INSTANCE = new AccessChecker();

    public static AccessChecker getInstance() {
        return INSTANCE;
    }

    public static AccessChecker getChecker() {
        return INSTANCE;
    }

    /** True (and a note shown) while the floating live window holds the media. */
    public boolean isRestricted(Context context) {
        if (mode == 3) {
            ToastUtils.show(context, R.string.media_busy);
            return true;
        }
        return false;
    }

    public boolean isBlocked(Context c) { return isRestricted(c); }
    public boolean isIntercepted(Context c) { return isRestricted(c); }
    public boolean isBusy(Context c) { return isRestricted(c); }
    public boolean check(Context c) { return isRestricted(c); }

    public boolean isFloatingShowing(Context context) {
        return floatingState == 3;
    }

    /** Whether the app may draw over other apps; asks for it when not. */
    public boolean hasOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return true;
        }
        activity.startActivity(new android.content.Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + activity.getPackageName())));
        return false;
    }

    /** Marks the live room as playing in the floating window. */
    public void startFloatingWindow(Context context, String screenType, int playType, String url, String roomId,
                                    long position, String streaming, String photo) {
        mode = 3;
        floatingState = 3;
    }

    public void stopFloating() {
        mode = 0;
        floatingState = 0;
    }

    public void release() {
        stopFloating();
    }
}
