/*
 * Wraps Glide loads for image views in three shapes: plain, circle-cropped and with 6 dp rounded
 * corners. getInstance hands out the Universal Image Loader singleton unchanged. Every Glide load
 * first asks gone whether the context is a destroyed activity, and if so quietly does nothing. The
 * many short-named methods are aliases that forward to loadImage or loadCircleImage, so changing
 * those two changes all of them.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvozo.app.R;

/**
 * Loads pictures into views: plain, round, or with rounded corners, through Glide; and the
 * Universal Image Loader the older lists use, through {@link #getInstance()}.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    /**
     * True only for an activity that is already destroyed, since Glide will not start a load for
     * one; application and other non-activity contexts always pass.
     */
    private static boolean gone(Context context) {
        return context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed();
    }

    public static void loadImage(Context context, String url, ImageView view) {
        if (!gone(context)) {
            // The loading drawable shows until the picture arrives, and Glide sizes the request to
            // the view.
            Glide.with(context).load(url).placeholder(R.drawable.common_loading).into(view);
        }
    }

    /** A picture loaded at the given size (px) on each side. */
    public static void loadImage(Context context, String url, ImageView view, int size) {
        if (!gone(context)) {
            // override fixes the decoded size, e.g. a size of 200 asks for 200 by 200 px whatever
            // the view measures.
            Glide.with(context).load(url).override(size, size).placeholder(R.drawable.common_loading).into(view);
        }
    }

    public static void load(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadIcon(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadCover(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadBackground(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadGroupImage(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadShareImage(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadFileImage(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void loadInto(Context c, String url, ImageView v) { loadImage(c, url, v); }
    public static void displayImage(Context c, String url, ImageView v) { loadImage(c, url, v); }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        if (!gone(context)) {
            // CircleCrop centre-crops the picture to a square and cuts it round, so a wide picture
            // loses its sides.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.common_loading).into(view);
        }
    }

    /** A round picture; the size and border the callers give are drawn by the view itself. */
    public static void loadCircleImage(Context context, String url, ImageView view, int size, int border, int color) {
        loadCircleImage(context, url, view);
    }

    public static void loadCircle(Context c, String url, ImageView v) { loadCircleImage(c, url, v); }
    public static void loadAvatar(Context c, String url, ImageView v) { loadCircleImage(c, url, v); }
    public static void loadPhoto(Context c, String url, ImageView v) { loadCircleImage(c, url, v); }

    public static void loadRoundImage(Context context, String url, ImageView view) {
        if (!gone(context)) {
            // Corners are 6 dp, turned into pixels by AppUtils.dp2px; unlike the other loads, this
            // one sets no placeholder.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(
                    new RoundedCorners(AppUtils.dp2px(context, 6)))).into(view);
        }
    }
}
