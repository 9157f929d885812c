/*
 * Records when a page exposure starts, and formats that instant and the current time as yyyy-MM-dd
 * HH:mm:ss strings through TimeUtil.
 */
package com.tool.common.helper

import com.tool.common.util.TimeUtil
import java.util.Date

/**
 * Times a page's exposure; startTime is the exposure's start in milliseconds (0 until
 * saveExposeStartTime runs).
 */
class PageExposeHelper @JvmOverloads constructor(startTime: Long = 0) {
    val currentFormatTime: String
        get() {
            val myDate = Date(System.currentTimeMillis())
            return formatTime(myDate)
        }

    /**
     * 页面曝光开始时间
     */
    private var exposeStartTime: Long = startTime
    private val datePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Until saveExposeStartTime runs, this formats the constructor's startTime, which is 0 unless
     * given.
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



    /**
     * Each call overwrites the previous start, so only the latest exposure is kept.
     */
    fun saveExposeStartTime() {
        exposeStartTime = System.currentTimeMillis()
    }
}
