package com.norvozo.ui_base_module.view.imagepreview;

import java.io.Serializable;

/**
 * One picture of the preview pager: its address and the title shown over it (none when empty).
 */
public class PreviewImage implements Serializable {
    public String url;
    public String title;

    public PreviewImage() {
    }

    public PreviewImage(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
