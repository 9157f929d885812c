/*
 * Holds one application record as nullable properties, with Java Serializable support. Equality
 * and hashing use only id. Two records with the same id are equal even when every other field
 * differs, so one of them can stand in for the other in sets, maps and list lookups. Records whose
 * id is null are also equal to each other.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ApplyCompanyInfo
import com.tool.common.entity.ApplyContactUser
import com.tool.common.entity.ApplyJobInfo
import com.tool.common.entity.ApplyTag
import com.tool.common.entity.ApplyComment
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class Apply: ProguardKeep, Serializable {
    var id: String? = null
    var apply_job_name: String? = null
    var user_id: String? = null
    var user_name: String? = null
    var job_id: String? = null
    var apply_time: String? = null
    var apply_work_info: String? = null
    var apply_education_info: String? = null
    var resume_url: String? = null
    var record_url: String? = null
    var resume_full_name: String? = null
    var resume_show_avatar: String? = null
    var company_id: String? = null
    var process: String? = null
    var process_name: String? = null
    var highest_education_cn: String? = null
    var contact_user: ApplyContactUser? = null
    var job_info: ApplyJobInfo? = null
    var company_info: ApplyCompanyInfo? = null
    /**
     * Starts as true and download_permissions starts as false, so these are the values read when
     * nothing assigns them.
     */
    var is_viewed: Boolean? = true
    var tags: MutableList<ApplyTag>? = null
    var comment: MutableList<ApplyComment>? = null
    var download_permissions: Boolean? = false
    var combination_text: String? = null
    var download_permissions_msg: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an object of any other class is never equal, even if it has
        // a matching id.
        if (javaClass != other?.javaClass) return false

        other as Apply

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same single field as equals, so equal records hash alike. A null id hashes to
        // 0.
        return id?.hashCode() ?: 0
    }

}
