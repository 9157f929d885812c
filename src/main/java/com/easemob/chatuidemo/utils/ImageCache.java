package com.easemob.chatuidemo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;

/**
 * Decoded chat pictures by file path, kept in memory up to an eighth of the heap.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    /** The picture at the path, decoded on first use; null when the file is missing or no picture. */
    public Bitmap get(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = cache.get(path);
        if (bitmap == null && new File(path).exists()) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
