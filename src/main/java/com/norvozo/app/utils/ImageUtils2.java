package com.norvozo.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Pictures on disk: their size, whether they need compressing, and views saved as pictures.
 */
public final class ImageUtils2 {

    /** Pictures under this many bytes are uploaded as they are. */
    private static final long SMALL = 500 * 1024;

    private ImageUtils2() {
    }

    /** Width and height of the picture, 0 and 0 when it can't be read. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new int[]{Math.max(0, o.outWidth), Math.max(0, o.outHeight)};
    }

    public static boolean isImageFile(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o.outWidth > 0 && o.outHeight > 0;
    }

    public static boolean shouldUploadOriginal(String path) {
        return path != null && new File(path).length() < SMALL;
    }

    public static boolean needsCompress(String path) {
        return !shouldUploadOriginal(path);
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Draws the view into a JPEG named {@code name}.jpg in the folder; its path, or "" when it fails. */
    public static String saveView(View view, String dir, String name) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    public static String saveViewToFile(View view, String dir, String name) {
        return saveView(view, dir, name);
    }
}
