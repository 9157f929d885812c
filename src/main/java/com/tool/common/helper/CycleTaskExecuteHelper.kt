/*
 * Runs a callback once every `duration` seconds by scheduling a one-second tick on the shared
 * pool. startCycleTask schedules only while no timer exists, and cancelTimer stops the timer so
 * that a later start can schedule again.
 */
package com.tool.common.helper

import com.tool.common.manager.AppThreadManager
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CycleTaskExecuteHelper {

    /**
     * 计数时间
     */
    private var tickCount = 0

    private var timer: ScheduledFuture<*>? = null


    private fun tick(duration: Long, runnable: Runnable?) {
        // cancelTimer leaves tickCount as it is, so a restarted cycle resumes from the old count.
        tickCount++
        if (tickCount >= duration) {
            tickCount = 0
            runnable?.run()
        }
    }

    /**
     * 停止时间
     */
    fun cancelTimer() {
        timer?.let {
            it.cancel(true)
            timer = null
        }
    }

    fun startCycleTask(
        runnable: Runnable?,
        duration: Long = 5
    ) {
        if (timer == null) {
            timer = AppThreadManager.POOL.scheduleAtFixedRate({
                tick(duration, runnable)
            }, 1, 1, TimeUnit.SECONDS)
        }
    }
}
