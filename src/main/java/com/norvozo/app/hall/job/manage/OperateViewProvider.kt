/*
 * Creates the batch operation bar for a JobManageListView, shows the buttons for the list's
 * classifyId, and routes the bar's click codes into the list's adapter and dialogs.
 */
package com.norvozo.app.hall.job.manage

import com.tool.common.util.optional.Action1

internal class OperateViewProvider(private val listView: JobManageListView) : () -> JobManageOperateView {
    override fun invoke(): JobManageOperateView {
        val operateView = JobManageOperateView(listView.context)
        operateView.setClassifyId(listView.classifyId)
        operateView.clickAction = Action1<Int?> {
            handleOperateAction(listView, operateView, it)
        }
        return operateView
    }

    private fun handleOperateAction(listView: JobManageListView, view: JobManageOperateView, type: Int?) {
        // For 1 and 2, the adapter's selection changes first and the label then reads the new
        // selectList size. For 3, 4 and 5, the current selectList goes to the list view. Null or
        // unknown codes do nothing.
        when (type) {
            1 -> {
                listView.adapter.selectAll()
                view.setSelectCount(listView.adapter.selectList.size)
            }

            2 -> {
                listView.adapter.clearAll()
                view.setSelectCount(listView.adapter.selectList.size)
            }

            3 -> {
                listView.showOfflineConfirm(listView.adapter.selectList)
            }

            4 -> {
                listView.showOnlineTimePicker(listView.adapter.selectList)
            }

            5 -> {
                listView.confirmDelete(listView.adapter.selectList, true)
            }
        }
    }
}
