/*
 * Builds the hour options for a start/end time picker. There are 24 start hours, and each start
 * hour gets its own list of the next 12 hours as end choices, wrapping past midnight. The
 * selection defaults to 22:00 and 07:00, and the lookup helpers map stored hour values or "HH:00"
 * strings back to picker positions.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import com.norvozo.module_mine.bean.TimeBean
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel

class MessageSettingViewModel(application: Application) : BaseViewModel(application) {

    val defaultSelectStartTime = TimeBean("22:00", 22)
    val defaultSelectEndTime = TimeBean("07:00", 7)
    /**
     * Starts as the same object as the default, so a reference comparison shows whether the user
     * changed it.
     */
    var selectStartTime: TimeBean = defaultSelectStartTime
    var selectEndTime: TimeBean = defaultSelectEndTime

    /**
     * Built once on first access, with "00:00" to "23:00" and each timeValue equal to its index.
     */
    val startTimeList by lazy {
        ArrayList<TimeBean>().apply {
            for (index in 0 until 24) {
                val item = TimeBean(createTime(index), index)
                add(item);
            }
        }
    }

    fun getEndTimeList(): List<List<TimeBean>> {
        val timeList = ArrayList<List<TimeBean>>()
        if (LList.getCount(startTimeList) == 0)
            return timeList

        startTimeList.forEach {
            val everyEndTimeList = ArrayList<TimeBean>()
            for (index in 0 until 12) {
                // For a start of 20, the ends are 21, 22, 23, 0 and so on up to 8, since
                // (20+12)%24 = 8.
                val timeValue = (it.timeValue + index + 1) % 24
                val item = TimeBean(createTime(timeValue), timeValue)
                everyEndTimeList.add(item)
            }
            timeList.add(everyEndTimeList)
        }

        return timeList
    }

    /**
     * Returns -1 for an hour not in 0–23, such as 24.
     */
    fun getIndexOfStartTime(timeValue: Int): Int {
        startTimeList.forEach {
            if (it.timeValue == timeValue) {
                return startTimeList.indexOf(it)
            }
        }
        return -1
    }

    /**
     * The startTimeIndex selects the row built by getEndTimeList. The result is -1 when any
     * argument is null or the row is empty.
     */
    fun getIndexOfEndTime(
        startTimeIndex: Int?,
        timeValue: Int,
        endTimeList: List<List<TimeBean>>?
    ): Int {
        if (startTimeIndex != null && endTimeList != null) {
            val timeList = LList.getElement(endTimeList, startTimeIndex)
            if (LList.getCount(timeList) == 0) return -1

            timeList!!.forEach {
                if (it.timeValue == timeValue) {
                    // For start 22 and a time of 7, the row is 23, 0, …, 10, so 7 is found at
                    // position 8.
                    return timeList.indexOf(it)
                }
            }
        }
        return -1
    }

    /**
     * Needs an exact "HH:00" match, so "7:00" without padding returns -1.
     */
    fun getTimeValueByTime(time: String): Int {
        if (LList.getCount(startTimeList) == 0) {
            return -1
        }

        startTimeList.forEach {
            if (it.time == time) {
                return it.timeValue
            }
        }

        return -1
    }

    fun createTime(i: Int): String {
        // Pads single digits, so 7 becomes "07:00" and 13 becomes "13:00".
        return "${if (i < 10) "0" else ""}$i:00"
    }
}
