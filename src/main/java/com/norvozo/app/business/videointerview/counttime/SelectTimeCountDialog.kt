/*
 * Shows an hour/minute/second picker for a countdown. The lists are built once: hours 0–23,
 * minutes 0–59. The seconds column reuses the minutes list. show clamps the preselected triple
 * into those ranges. Because each option's index equals its value, the picked indices go straight
 * back to action as a Triple.
 */
package com.norvozo.app.business.videointerview.counttime

import android.content.Context
import android.graphics.Color
import com.norvozo.app.R
import com.tool.common.util.optional.Action1

class SelectTimeCountDialog(val context: Context) {

    private val hours = ArrayList<String>()

    private val minutes = ArrayList<String>()

    init {
        for(i in 0 until  24) {
            hours.add("$i")
        }
        for(i in 0 until 60) {
            minutes.add("$i")
        }
    }

    fun show(action:Action1<Triple<Int, Int, Int>>?=null, preTime:Triple<Int,Int,Int>) {
        // Example: (25, -3, 70) becomes (23, 0, 59), keeping each preselection a valid index.
        val pre1 = preTime.first.coerceAtLeast(0).coerceAtMost(23)
        val pre2 = preTime.second.coerceAtLeast(0).coerceAtMost(59)
        val pre3 = preTime.third.coerceAtLeast(0).coerceAtMost(59)
        val timePicker = TimeCountPickerView.Builder(context) { first, second, third, view ->

            action?.call(Triple(first, second, third))


        }.setLayoutRes(R.layout.interview_room_time_count, null)
            .setDividerColor(Color.parseColor("#F3F3F7"))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2f)
            .setLabels("小时", "分钟", "秒")
            .isDialog(true)
            .build()
        timePicker.setNPicker(hours, minutes, minutes)
        timePicker.setSelectOptions(pre1, pre2, pre3)
        timePicker.show()

    }
}
