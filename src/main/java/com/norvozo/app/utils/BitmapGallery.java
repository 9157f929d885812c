/*
 * Inserts a bitmap into the device's image store under a time-stamped title, and toasts success or
 * failure depending on whether a content URL came back.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.norvozo.app.R;

/**
 * Saves a picture into the device's gallery.
 */
public final class BitmapGallery {

    private BitmapGallery() {
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        ToastUtils.show(context, url != null ? context.getString(R.string.save_succeeded) : context.getString(R.string.save_fail));
    }
}
