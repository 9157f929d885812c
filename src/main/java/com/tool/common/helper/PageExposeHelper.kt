package com.tool.common.helper

import com.tool.common.util.TimeUtil
import java.util.Date

class PageExposeHelper {
    val currentFormatTime: String
        get() {
            val myDate = Date(System.currentTimeMillis())
            return formatTime(myDate)
        }

    /**
     * 页面曝光开始时间
     */
    private var exposeStartTime: Long = 0
    private val datePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Before saveExposeStartTime is called, this formats time 0, the epoch start, rather than an
     * empty string.
     */
    val formatExposeStartTime: String
        get() {
            val myDate = Date(exposeStartTime)
            return formatTime(myDate)
        }

    private fun formatTime(date: Date): String {
        return TimeUtil.millisToStringDate(
            date.time, datePattern
        )
    }



    fun saveExposeStartTime() {
        exposeStartTime = System.currentTimeMillis()
    }
}
