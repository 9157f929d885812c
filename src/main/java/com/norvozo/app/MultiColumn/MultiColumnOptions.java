package com.norvozo.app.MultiColumn;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The older name of the image loader's display options ({@link com.norvozo.app.MultiColumn.image.ImageOptions}).
 */
public final class MultiColumnOptions {

    private MultiColumnOptions() {
    }

    public static final class ImageOptions {

        /** A builder preset with the default options, for callers that build their own. */
        public static final DisplayImageOptions.Builder displayOptions =
                new DisplayImageOptions.Builder().cloneFrom(com.norvozo.app.MultiColumn.image.ImageOptions.DisplayOptions.getDefaultOptions());

        private ImageOptions() {
        }

        public static final class DisplayOptions {

            private DisplayOptions() {
            }

            public static DisplayImageOptions get() {
                return com.norvozo.app.MultiColumn.image.ImageOptions.DisplayOptions.getDefaultOptions();
            }

            public static DisplayImageOptions getOptions() {
                return get();
            }
        }
    }
}
