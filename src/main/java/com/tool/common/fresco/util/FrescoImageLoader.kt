package com.tool.common.fresco.util

import androidx.annotation.DrawableRes
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Loads a picture into a Fresco view at a size in dp (see [LoadPicUtils]).
 */
object FrescoImageLoader {

    fun loadImage(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float, @DrawableRes placeholder: Int) {
        LoadPicUtils.loadPortraitWithDp(view, url, widthDp, heightDp, placeholder)
    }
}
