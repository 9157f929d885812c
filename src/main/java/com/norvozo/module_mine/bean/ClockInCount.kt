/*
 * Holds five integer counters, each zero until filled; implements ProguardKeep and Serializable.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ClockInCount : ProguardKeep, Serializable {
    var current_month: Int = 0
    var unconfirm: Int = 0
    var confirm: Int = 0
    var auth: Int = 0
    var denial: Int = 0
}
