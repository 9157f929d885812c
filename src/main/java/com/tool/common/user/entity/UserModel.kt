/*
 * Describes a user account with profile, company, verification, service and permission fields,
 * each a mutable property. Nearly all are nullable and start as null, so a missing value reads as
 * null rather than a default. The exceptions are s_time and two company counters that start at
 * zero. UserResult carries one instance in its data property, and the duties field links it with
 * Duties in both directions.
 */
package com.tool.common.user.entity

import com.tool.common.entity.ProguardKeep

class UserModel : ProguardKeep {
    var allow_official_trends: Boolean? = null
    var area_code: String? = null
    var avatars: String? = null
    var basic_info_is_completed: Boolean? = null
    var bole_level: Int? = null
    var company_id: String? = null
    var company_name: String? = null
    var company_nick_name: String? = null
    var company_show_name: String? = null
    var company_url: String? = null
    var company_user_role_code: String? = null//公司角色标识 Administrator 管理员 Operator 操作者 ""  普通人员
    var company_verification_status: Int? = null
    var crowed_type: Int? = null
    /**
     * Its Duties can hold a UserModel in userinfo again, so a full walk of both links can loop.
     */
    var duties: Duties? = null
    var email: String? = null
    var full_name: String? = null
    var gender_name: String? = null
    var grade: String? = null
    var grade_cn: String? = null
    var id: String? = null
    var im_id: String? = null
    var is_bole: Int? = null
    var is_grade_missing: Int? = null
    var is_official: Int? = null
    var is_zxp_qzgw_service: Int? = null
    var is_zxp_service: Int? = null
    var is_zxp_vip: Int? = null
    var job_permission: Boolean? = null
    var job_status: String? = null
    var job_status_name: String? = null
    var logo: String? = null
    var mobile: String? = null
    var nick_name: String? = null
    var official_nickname: String? = null
    /**
     * The only non-nullable field: it starts at 0L and can never hold null.
     */
    var s_time = 0L
    var show_avatars: String? = null
    var show_logo: String? = null
    /**
     * Null and an empty list are different states here, so callers must check for both.
     */
    var simple_flow_identity_code: List<String>? = null
    var user_name: String? = null
    var user_type: String? = null
    var verification_status: Int? = null
    /**
     * Starts at 0 rather than null, so an unset value reads as 0, but null can still be assigned.
     */
    var company_audit: Int? =0
    var company_verification_step: Int? =0
}
