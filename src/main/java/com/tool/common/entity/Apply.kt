/*
 * Holds one job application record with its nested job, company, tag, comment and contact data.
 * Identity rests on id alone: equals and hashCode compare only id, so two copies of the same
 * application with different other fields count as equal in sets, maps and list lookups.
 */
package com.tool.common.entity

import java.io.Serializable

class Apply : ProguardKeep, Serializable {
    var combination_text: String? = null
    var project_id: String? = null
    var project_name: String? = null
    var apply_job_name: String? = null
    var id: String? = null
    var job_id: String? = null
    var company_id: String? = null
    var process: String? = null
    var process_name: String? = null
    var apply_time: String? = null
    var is_stock: Boolean? = null
    var is_star: Boolean? = null
    var is_viewed: Boolean? = null
    /**
     * Unlike the other flags, an instance made by the constructor starts with false here rather
     * than null.
     */
    var download_permissions: Boolean? = false
    var user_id: String? = null
    var user_name: String? = null
    var download_permissions_msg: String? = null
    var resume_full_name: String? = null
    var resume_show_avatar: String? = null
    var highest_education_cn: String? = null
    var apply_education_info: String? = null
    var apply_work_info: String? = null
    var job_info: ApplyJobInfo? = null
    var company_info: ApplyCompanyInfo? = null
    var tags: List<ApplyTag>? = null
    var comment: List<ApplyComment>? = null
    var contact_user: ApplyContactUser? = null
    var record_url: String? = null
    var resume_url: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so an instance of a subclass never equals an Apply.
        if (other == null || Apply::class.java != other?.javaClass) return false
        // Only id is compared, so two applications that both have a null id are equal.
        if ((other as Apply).id != this.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals by hashing id only, with 0 for a null id, so equal objects share a hash.
        return if (id != null) id.hashCode() else 0
    }

}
