package com.easemob.chatuidemo.utils;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Sizes and thumbnail paths of chat pictures.
 */
public class ImageUtils {

    /** Width and height of the picture file, without decoding it; 0 and 0 when it is none. */
    public static int[] getImageWH(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Where the thumbnail of a picture lies: beside it, with "th" before its name. */
    public static String getThumbnailImagePath(String imagePath) {
        File file = new File(imagePath);
        return new File(file.getParentFile(), "th" + file.getName()).getPath();
    }
}
