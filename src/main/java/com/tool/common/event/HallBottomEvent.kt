/*
 * Event carrying an Int tab, matched against the two constants, and a show flag.
 */
package com.tool.common.event

/**
 * 大厅底部导航显示隐藏事件
 */
class HallBottomEvent(val tab: Int, val show: Boolean) {
    companion object {
        /**
         * 用工论坛
         */
        const val TAB_COMMUNITY = 1

        /**
         * 招聘求职
         */
        const val TAB_JOB = 2
    }
}
