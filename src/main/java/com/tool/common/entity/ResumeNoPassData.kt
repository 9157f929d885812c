/*
 * Apply ids with current_process defaulting to "selecting" and is_send_email to false.
 */
package com.tool.common.entity

class ResumeNoPassData : ProguardKeep {
    var apply_id: MutableList<String?>? = null
    var current_process: String? = "selecting"
    var is_send_email: Boolean? = false
}
