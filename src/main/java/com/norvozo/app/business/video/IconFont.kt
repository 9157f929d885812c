/*
 * Loads the icon font from the app's assets on the first getTypeface call and shares that one
 * Typeface through a single lazily created instance.
 */
package com.norvozo.app.business.video

import android.graphics.Typeface
import com.tool.common.util.AppContext

class IconFont private constructor() {

    private object InstanceHolder {
        val mInstance = IconFont()
    }

    companion object {

        val instance = InstanceHolder.mInstance
    }

    /**
     * Typeface.createFromAsset throws if the asset path does not exist.
     */
    private val iconFont by lazy {
        val context = AppContext.getAppContext()
        Typeface.createFromAsset(context.assets, "iconfont/iconfont.ttf")
    }

    fun getTypeface(): Typeface {
        return iconFont
    }
}
