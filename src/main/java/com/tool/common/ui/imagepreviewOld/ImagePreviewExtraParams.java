/*
 * Serializable holder for the page index the preview opens on, handed to the Intent by
 * ImageIntentBuilder.params.
 */
package com.tool.common.ui.imagepreviewOld;

import java.io.Serializable;

/**
 * 包装要向图片预览界面传递的参数的容器
 *
 */
public class ImagePreviewExtraParams implements Serializable{

    /**
     * 指示图片预览界面默认打开的页面索引
     */
    public final int initialIndex;
    public ImagePreviewExtraParams(int initialIndex) {
        this.initialIndex = initialIndex;
    }

}
