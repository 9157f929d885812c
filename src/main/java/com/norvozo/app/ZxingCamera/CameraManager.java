package com.norvozo.app.ZxingCamera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The scanner's camera manager: holds the framing rectangle, the part of the preview that the
 * viewfinder marks out and that is decoded. It is a square of three fifths of the screen's shorter
 * side, centred across and set at a third of the height.
 */
public final class CameraManager {

    private static final CameraManager cameraManager = new CameraManager();

    private Rect framingRect;

    private CameraManager() {
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
