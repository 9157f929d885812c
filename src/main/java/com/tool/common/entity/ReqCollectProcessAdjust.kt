/*
 * Plain mutable holder of four nullable fields, all unset by default.
 */
package com.tool.common.entity

class ReqCollectProcessAdjust : ProguardKeep {
    var apply_id: List<String>? = null
    var current_process: String? = null
    var process: String? = null
    var project_id: String? = null
}
