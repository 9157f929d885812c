/*
 * Holds one process-wide IconFont, created by the private holder object, whose typeface is loaded
 * from the app's assets.
 */
package com.norvozo.app.base.font

import android.graphics.Typeface
import com.norvozo.util_base_module.utils.GlobalContext

class IconFont private constructor()  {

    companion object {
        val ins: IconFont
            get() = SingletonHolder.getIns2()
    }

    private object SingletonHolder {
        val ins =
            IconFont()

        fun getIns2(): IconFont {
            return ins
        }
    }

    /**
     * Loaded on the first getTypeface call and reused after that.
     */
    private val iconFont by lazy {
        Typeface.createFromAsset(GlobalContext.getAppContext().assets, "iconfont/iconfont.ttf")
    }

    fun getTypeface(): Typeface {
        return iconFont
    }

}
