/*
 * Base class for the authentication step pages: a NestedScrollView holding startTime and a
 * stepAction callback. onPageSelect resets startTime, and subclasses override onPageSelect and
 * sendLog.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.tool.common.util.optional.Action1

open class CompanyAuthStepBaseView :NestedScrollView{
    constructor(context: Context):super(context)
    constructor(context: Context,attr: AttributeSet?):super(context,attr)

    var startTime= System.currentTimeMillis()
    var stepAction: Action1<Int>? = null
    open fun onPageSelect() {
        startTime= System.currentTimeMillis()

        //子类实现

    }
    open fun sendLog() {
    }
}
