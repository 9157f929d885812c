package com.tool.common.ui.base

import android.view.View

/**
 * Turns views grey (see [ViewGrayHelper]).
 */
class GrayManager private constructor() {

    companion object {
        val ins: GrayManager by lazy { GrayManager() }
    }

    /**
     * Draws the view in shades of grey; null does nothing.
     */
    fun setLayerGrayType(view: View?) {
        ViewGrayHelper.getInstance().setGray(view)
    }
}
