/*
 * Request for applying to jobs with one resume. jobs_id and adviser_type are lists; every other
 * field is a single nullable value.
 */
package com.tool.common.entity

//职位应聘_双选会请求
class ReqApplyDualSelect : ProguardKeep {

    var adviser_type: List<Int>? = null
    var attachment: String? = null
    var hide_type: Int? = null
    var interchoice_id: Int? = null
    var is_rapid: Int? = null
    var is_repeat: Boolean? = null
    var jobs_id: List<String>? = null
    var resume_id: String? = null
}
