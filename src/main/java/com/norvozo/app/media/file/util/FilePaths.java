package com.norvozo.app.media.file.util;

import com.norvozo.app.utils.ApiUrls;

import java.io.File;

/**
 * Where the app writes its media files.
 */
public final class FilePaths {

    private FilePaths() {
    }

    /** The folder for pictures the app makes (covers, thumbnails), with a trailing "/"; made when missing. */
    public static String getImageDir() {
        File dir = new File(ApiUrls.IMAGE_DIR);
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
