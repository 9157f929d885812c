/*
 * Click listener base that forwards to onNoFastClick only when more than 500 ms of uptime have
 * passed since the last forwarded click.
 */
package com.norvozo.util_base_module.utils

import android.os.SystemClock
import android.view.View

/**
 * * Function:防止重复点击
 */
abstract class OnClickNoFastListener : View.OnClickListener {
    private val DELAY_DEFAULT = 500
    private var mLastClickTime: Long = 0
    private var mMinClickDelay = DELAY_DEFAULT
    fun OnClickNoFastListener() {
        mMinClickDelay = DELAY_DEFAULT
    }
    override fun onClick(v: View?) {
        val currentTime = SystemClock.uptimeMillis()
        // Dropped clicks leave mLastClickTime unchanged, so the window counts from the last
        // accepted click.
        if (currentTime - mLastClickTime <= mMinClickDelay) {
            return
        }
        mLastClickTime = currentTime
        onNoFastClick(v)
    }
    abstract fun onNoFastClick(v: View?)
}
