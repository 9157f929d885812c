package com.norvozo.app.MultiColumn.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Display options of the image loader (Universal Image Loader) that the older screens show their
 * pictures with.
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    public static final class DisplayOptions {

        private static final DisplayOptions INSTANCE = new DisplayOptions();

        private DisplayOptions() {
        }

        public static DisplayOptions getInstance() {
            return INSTANCE;
        }

        /**
         * Pictures are cached in memory and on disk and decoded as RGB_565.
         */
        public static DisplayImageOptions getDefaultOptions() {
            return new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        /**
         * Sets the image loader up with the default options; a second call does nothing.
         */
        public synchronized void init(Context context) {
            ImageLoader loader = ImageLoader.getInstance();
            if (loader.isInited()) return;
            loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(getDefaultOptions())
                    .build());
        }
    }
}
