/*
 * Builds a white EmptyView for the job list, with the no-data drawable and a message saying there
 * are no jobs yet and to post one from the desktop first.
 */
package com.norvozo.app.hall.job.manage

import android.graphics.Color
import com.norvozo.app.R
import com.norvozo.ui_base_module.view.EmptyView

internal class EmptyViewProvider(private val listView: JobManageListView) : () -> EmptyView {
    override fun invoke(): EmptyView {
        return EmptyView(listView.context).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂无职位\n请先登录电脑端发布职位")
        }
    }
}
