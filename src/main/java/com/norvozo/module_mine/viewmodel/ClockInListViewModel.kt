/*
 * Formats dates for a clock-in list as text. It returns an empty string for a null date and also
 * when formatting throws.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import com.tool.common.base.BaseNavigationViewModel

import java.text.SimpleDateFormat
import java.util.Date

class ClockInListViewModel(application: Application) : BaseNavigationViewModel(application) {


    /** 日期转字符串 */
    fun formatDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        var timeStr= ""
        try {
            // A new formatter is built on each call with the default locale and time zone, giving
            // zero-padded 24-hour time with seconds.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            timeStr =  timeFormat.format(date)
        } catch (e: Exception) {
        }
        return timeStr
    }



}
