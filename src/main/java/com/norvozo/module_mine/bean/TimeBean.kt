/*
 * Pairs a time string with an Int value, and data class equality compares both.
 */
package com.norvozo.module_mine.bean

data class TimeBean(
    var time: String,
    var timeValue: Int
)
