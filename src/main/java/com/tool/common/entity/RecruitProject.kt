/*
 * Describes a recruitment project with nullable counts, ids, company names and time strings, plus
 * a local isDaily flag. equals and hashCode depend only on id.
 */
package com.tool.common.entity

class RecruitProject : ProguardKeep {
    var company_count: Int? = null
    var id: String? = null
    var job_count: Int? = null
    var project_name: String? = null
    var self_job_count: Int? = null
    var company_short_name: String? = null
    var creator_user_id: String? = null
    var company_name: String? = null
    var company_show_name: String? = null
    var create_time: String? = null
    var company_id: String? = null
    var start_time: String? = null
    var end_time: String? = null
    var update_time: String? = null
    var all_apply_num: Int? = null
    var self_apply_num: Int? = null
    var self_selecting_apply_num: Int? = null
    var all_selecting_apply_num: Int? = null
    var isDaily = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a RecruitProject.
        if (other?.javaClass != RecruitProject::class.java) return false

        other as RecruitProject

        // Projects with null ids compare equal and both hash to 0, so a hash set keeps only one.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
