/*
 * Base FrameLayout for the job tabs. It holds a shared search parameter object with page size 20
 * and caller type "3", a lazily created empty view, and the time the tab was last selected.
 * backTop, setJobIntention and onBack do nothing here and are left for subclasses to override.
 * onPageSelected(true) resets startTime, and onPageSelected(false) logs the stay using startTime
 * and reqParam.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.norvozo.app.business.log.GPLogger
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.JobIntention
import com.tool.common.entity.JobSearchParam
import com.tool.common.util.optional.IntegerAction

open class JobTabBaseView : FrameLayout {
    companion object {
        const val GUIDE_LONG_PRESS = "long_press_multi_send"
        const val HAS_SHOW_LOCATION_PERMISSION = "has_show_location_permission"
        const val TAB_REC_ID = -100
        const val TAB_NO_LIMIT_ID = -200
        const val TAB_SUBSCRIBE = -300

        /**
         * Preset dictionary entries for "no education requirement" and "experience not limited".
         */
        val EDUCATION_NO_DEGREE = DictModel().apply {
            id = 43
            label = "无学历要求"
            value = "113Auqab"
        }

        val EXPERIENCE_NO_LIMIT = DictModel().apply {
            id = 1355
            label = "经验不限"
            value = "113upZvj"
        }
    }
    /**
     * Created only on first access, so tabs that never show an empty state never inflate it.
     */
    protected val emptyView by lazy { JobTabEmptyView(context) }
    internal val reqParam = JobSearchParam().apply {
        page_size = 20
        caller_type = "3"
    }
    protected var pageSelected = false
    var tabViewAction: IntegerAction<Int>? = null

    /**
     * Set at construction. If a tab is deselected without first being selected, the logged stay is
     * measured from view creation.
     */
    protected var startTime = System.currentTimeMillis()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    open fun backTop() {

    }

    open fun setJobIntention(data: JobIntention?) {}

    open fun onPageSelected(pageSelect: Boolean) {
        // Two deselect calls in a row log twice with the same startTime.
        pageSelected = pageSelect
        if (pageSelect) {
            startTime = System.currentTimeMillis()
        } else {
            // 离开当前tab时触发埋点
            GPLogger.jobTabRecLog(startTime, reqParam)
        }
    }

    open fun onBack() {

    }
}
