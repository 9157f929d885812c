/*
 * Decides whether a countdown, given as timestamps plus a duration, has ended.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/** 倒计时信息 */
data class CountDownInfo(var start_time: Long, // 倒计时开始时间戳
                         var curr_time: Long,// 当前时间戳
                         var duration: Int // 倒计时时长
) :ProguardKeep{

    /** 时间是否结束 */
    fun timeEnd(): Boolean {
        // With start 100, current 160 and duration 60, elapsed time is 60, so the countdown counts
        // as ended.
        return curr_time-start_time >= duration
    }

}
