package com.norvozo.ui_base_module.bean;

/**
 * The picture a full-screen preview asks to save: its position in the preview and its
 * addresses (originUrl is the full-size one, when there is one).
 */
public class ImageSelectBean {

    public final int currentSelectPos;
    public final String url;
    public final String originUrl;

    public ImageSelectBean(int currentSelectPos, String url, String originUrl) {
        this.currentSelectPos = currentSelectPos;
        this.url = url;
        this.originUrl = originUrl;
    }
}
