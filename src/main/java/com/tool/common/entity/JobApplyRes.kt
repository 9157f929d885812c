/*
 * Nullable apply_id, two URL strings and a VolunteerItemBean list, carried by JobApplyResult's
 * data field.
 */
package com.tool.common.entity

class JobApplyRes : ProguardKeep {

    var supplement_resume_url: String?=null
    var apply_id:String?=null
    var apply_list_url:String?=null
    var volunteer_select:List<VolunteerItemBean>?=null
}
