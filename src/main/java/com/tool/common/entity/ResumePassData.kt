/*
 * Apply ids with current_process defaulting to "selecting", the same value as
 * ResumeFlow.SELECTING.
 */
package com.tool.common.entity

class ResumePassData : ProguardKeep {
    var apply_id: MutableList<String?>? = null
    var current_process: String? = "selecting"
}
