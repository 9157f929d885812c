/*
 * Holds an interview case: its numeric id, its name and an integer sign-in flag.
 */
package com.tool.common.entity

import java.io.Serializable

class InterviewCase : ProguardKeep, Serializable {

    var icid: Int? = null //面试编号
    var case_name: String? = null //面试名称
    var sign_in_enabled: Int? = null //是否可签到

}
