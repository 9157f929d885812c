/*
 * Forwards to ImageLoader.loadImage, so nothing loads when the context is a destroyed activity.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture into a view.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        ImageLoader.loadImage(context, url, view);
    }
}
