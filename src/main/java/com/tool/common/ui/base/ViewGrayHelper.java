package com.tool.common.ui.base;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a view and everything in it in shades of grey (for days of mourning), or in colour
 * again.
 */
public final class ViewGrayHelper {

    private static final ViewGrayHelper INSTANCE = new ViewGrayHelper();

    private ViewGrayHelper() {
    }

    public static ViewGrayHelper getInstance() {
        return INSTANCE;
    }

    public void setGray(View view) {
        if (view == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void clearGray(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
