/*
 * Describes one image to preview, either remote by url and optional originUrl, or local by
 * isLocalImg and localFilePath; it is serializable so a list of them can travel in an intent.
 */
package com.tool.common.ui.imagepreview;

import java.io.Serializable;

public class PreviewImageBean implements Serializable {

    public String url, originUrl;

    /**
     * 本地图片
     */
    public boolean isLocalImg;

    /**
     * 本地图片地址
     */
    public String localFilePath;

    public PreviewImageBean(String url) {
        this.url = url;
    }

    public PreviewImageBean(String url, String originUrl) {
        this.url = url;
        this.originUrl = originUrl;
    }

    public PreviewImageBean(boolean isLocalImg, String localFilePath) {
        this.isLocalImg = isLocalImg;
        this.localFilePath = localFilePath;
    }
}
