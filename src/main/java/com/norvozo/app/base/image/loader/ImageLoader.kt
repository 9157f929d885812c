package com.norvozo.app.base.image.loader

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.common.fresco.util.LoadPicUtils

/**
 * Loads a picture into a Fresco view, decoded at the size the view shows it (in dp) or at the
 * view's measured size; an empty address shows the default picture (none for 0).
 */
object ImageLoader {

    fun display(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float, defaultRes: Int) {
        LoadPicUtils.loadPortraitWithDp(view, url, widthDp, heightDp, defaultRes)
    }

    fun loadImage(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float, defaultRes: Int) {
        display(view, url, widthDp, heightDp, defaultRes)
    }

    fun loadImage(view: SimpleDraweeView, url: String?, defaultRes: Int, listener: BaseControllerListener<ImageInfo>?) {
        LoadPicUtils.loadPortraitFitWH(view, url, defaultRes, listener)
    }
}
