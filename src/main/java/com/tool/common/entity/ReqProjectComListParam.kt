/*
 * Companion constants give job and resume strings; both mutable fields start null.
 */
package com.tool.common.entity

class ReqProjectComListParam : ProguardKeep {
    companion object {
        const val TYPE_JOB = "job"
        const val TYPE_RESUME = "resume"
    }

    var overall_type: String? = null
    var project_id: String? = null
}
