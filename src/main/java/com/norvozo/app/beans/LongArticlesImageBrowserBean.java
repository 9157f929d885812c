package com.norvozo.app.beans;

import java.util.List;

/**
 * What a web page hands over to open its pictures: all the image addresses and the one tapped.
 */
public class LongArticlesImageBrowserBean {
    private List<String> images;
    private int index;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
