package com.tool.common.entity;

import java.util.List;

/**
 * Pictures that a web page asks the app to show full screen, starting at currIndex.
 */
public class ImageInfoBean implements ProguardKeep {

    public List<ImageItem> images;
    public int currIndex;

    public static class ImageItem implements ProguardKeep {
        public String url;
        public String title;
    }
}
