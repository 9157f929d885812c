/*
 * Holds a Serializable recruitment project record of nullable strings and counts, plus an
 * isSelected flag.
 */
package com.tool.common.entity

import java.io.Serializable

class RecruitProjectBean : Serializable {
    var id: String? = null
    var company_id: String? = null
    var project_name: String? = null
    var field_3: String? = null
    var content: String? = null
    var status: Int? = null
    var start_time: String? = null
    var end_time: String? = null
    var create_time: String? = null
    var update_time: String? = null
    var creator_user_id: String? = null
    var job_count: Int? = null
    var self_job_count: Int? = null
    var special_url: String? = null
    var company_name: String? = null
    var company_short_name: String? = null
    var company_count: Int? = null

    /**
     * The transient backing field is skipped by Java serialization. isSelected therefore comes
     * back null, not false, after deserialization.
     */
    @Transient
    var isSelected:Boolean?=false
}
