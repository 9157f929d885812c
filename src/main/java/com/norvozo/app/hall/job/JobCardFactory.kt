/*
 * Builds a JobCardTransposedView bound to the tab view. It sets the card's height fitting from the
 * current job intention and routes the card's click actions either to sharing the selected jobs or
 * to leaving select mode.
 */
package com.norvozo.app.hall.job

import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.module_job.widget.JobCardTransposedView
import com.tool.common.util.ToastUtils

internal class JobCardFactory(private val tabView: JobTabView) : () -> JobCardTransposedView {
    override fun invoke(): JobCardTransposedView {
        return JobCardTransposedView(tabView.context).apply {
            val isTodaySelect = tabView.jobIntention?.id == -100
            val isTomorrowSelect = tabView.jobIntention?.id == -200
            // Height fitting is turned off only when the intention id is -100 or -200, so a null
            // intention still fits height.
            val fitHeight = !isTodaySelect && !isTomorrowSelect
            fitHeight(fitHeight)
            setClickAction { actionType ->
                when (actionType) {
                    // Action 1 needs at least one selected job. An empty list only shows a toast
                    // and keeps select mode; otherwise the list goes to SelectConversationActivity
                    // and select mode ends.
                    1 -> {
                        val selectList = tabView.adapter.selectList
                        if (selectList.isEmpty()) {
                            ToastUtils.show("请选择职位")
                        } else {
                            SelectConversationActivity.openPage(context, selectList)
                            tabView.exitSelectMode()
                        }
                    }
                    // Action 2 only ends select mode, and any other action value is ignored.
                    2 -> tabView.exitSelectMode()
                }
            }
        }
    }
}
