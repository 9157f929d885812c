/*
 * Scrollable base for check steps: subclasses report results through nextAction and free resources
 * in release, which runs automatically when the view leaves the window.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.tool.common.util.optional.Action1

open class CheckBaseView : NestedScrollView {
    var nextAction: Action1<Boolean>? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    open fun release() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
