package com.norvozo.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.norvozo.app.beans.BitmapBean;

import java.util.List;

/**
 * Reading pictures from files, and drawing several small ones on one square (a group's avatar).
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return getBitmap(path);
    }

    public static Bitmap getBitmapFromPath(String path, Context context) {
        return getBitmap(path);
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    /** Draws each picture at its entry's place, on a light square as wide as the layout needs. */
    public static Bitmap combineBitmaps(List<BitmapBean> places, Context context, Bitmap[] bitmaps) {
        int size = 0;
        for (BitmapBean b : places) {
            size = Math.max(size, (int) Math.max(b.getX() + b.getWidth(), b.getY() + b.getHeight()));
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, size), Math.max(1, size), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.parseColor("#DDDDDD"));
        for (int i = 0; i < places.size() && i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], places.get(i).getX(), places.get(i).getY(), null);
            }
        }
        return out;
    }
}
