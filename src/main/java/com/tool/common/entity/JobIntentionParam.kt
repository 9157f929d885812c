/*
 * Holds the fields sent when saving a job intention, with industry and preferences as plain
 * strings.
 */
package com.tool.common.entity

/**
 * 投递意向参数
 */
class JobIntentionParam : ProguardKeep {
    var id: Int? = null
    var industry: List<String>? = null
    var job_prefer: List<String>? = null
    var location: String? = null
    var position: String? = null
    var position_alias: String? = null
    var salary_none: Int? = null
    var salary_requirement_max: Int? = null
    var salary_requirement_min: Int? = null

    /**
     * Only position is checked: a null or empty position fails, and every other field may be left
     * unset.
     */
    fun checkValid(): Boolean {
        if (position.isNullOrEmpty()) {
            return false
        }
        return true
    }
}
