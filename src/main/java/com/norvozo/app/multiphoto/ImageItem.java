package com.norvozo.app.multiphoto;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A picture or video picked for a post: its file, thumbnail, kind ("22" for a video) and, for a
 * video, its length in milliseconds. The decoded picture is kept in memory only. The kind is ""
 * until set, as the callers compare it without a null check.
 */
public class ImageItem implements Serializable {

    public String sourcePath;
    public String thumbnailPath;
    public String mimeType = "";
    public long duration;
    public transient Bitmap mMap;
}
