/*
 * Serializable pair of an image URL and its caption, carried by an Intent into the preview.
 */
package com.tool.common.ui.imagepreviewOld;

import java.io.Serializable;

public class ImageBean implements Serializable{
    public String url;
    public String title;//图片展示页面底部标题文案
    public ImageBean(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
