/*
 * Base scrolling view that subclasses extend by overriding setFillData, which does nothing here;
 * it records its creation time in startTime, holds an optional nextAction callback, and puts
 * fill-in items into check mode.
 */
package com.norvozo.app.user.role

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.norvozo.app.user.entity.BaseData
import com.tool.common.ui.widget.FillInItemView
import com.tool.common.util.optional.Action2

open class PerfectStepBaseView : NestedScrollView {
    var startTime = System.currentTimeMillis()// 记录开始时间
    var nextAction: Action2<Int, String>? = null// 进行下一步
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    open fun setFillData(base: BaseData?) {

    }

    /**
     * 显示为验证模式
     */
    fun showCheckHint(vararg items:FillInItemView) {
        items.forEach {
            it.checkMode()
            // Each item gets check mode, but the warning is shown only when its content is null or
            // empty.
            it.showWarning(it.getContent().isNullOrEmpty())
        }
    }

}
