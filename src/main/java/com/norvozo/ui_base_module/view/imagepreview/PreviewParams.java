package com.norvozo.ui_base_module.view.imagepreview;

import java.io.Serializable;

/**
 * The preview pager's options beside the pictures: the index of the picture it opens on.
 */
public class PreviewParams implements Serializable {
    public int initialIndex;
}
