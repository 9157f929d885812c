/*
 * Plain holder for one subscribed company's fields. All fields are nullable strings, so callers
 * must handle null for each one. Times and links are kept as raw strings without parsing.
 */
package com.tool.common.entity

class JobSubscribeCompanyDetail : ProguardKeep {
    var id: String? = null
    var company_tag: String? = null
    var company_name: String? = null
    var company_url: String? = null
    var nature: String? = null
    var job_min_edu: String? = null
    var job_nature: String? = null
    var merge_text: String? = null
    var create_time: String? = null
    var update_time: String? = null
    var apply_end_time: String? = null
    var job_fairs_desc: String? = null
    var apply_url: String? = null
    var company_code: String? = null
    var website: String? = null
}
