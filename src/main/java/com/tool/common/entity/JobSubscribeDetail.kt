/*
 * Plain holder for one subscribed job's fields. Every field is nullable and times stay raw
 * strings, while audit is the only integer field.
 */
package com.tool.common.entity

class JobSubscribeDetail : ProguardKeep {
    var id: String? = null
    var job_name: String? = null
    var company_name: String? = null
    var nature: String? = null
    var company_nature: String? = null
    var education: String? = null
    var contents: String? = null
    var merge_text: String? = null
    var create_time: String? = null
    var end_time: String? = null
    var job_url: String? = null
    var apply_url: String? = null
    var audit: Int? = null
}
