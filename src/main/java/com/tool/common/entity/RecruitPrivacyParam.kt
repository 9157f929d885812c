/*
 * Request body of five nullable Int privacy flags, which default to null rather than 0 as
 * PrivacyParam's first five do.
 */
package com.tool.common.entity

//招聘隐私设置
class RecruitPrivacyParam : ProguardKeep {

    var show_fans: Int? = null
    var show_follow: Int? = null
    var show_job_industry :Int? = null
    var show_position :Int? = null
    var show_company_nature :Int? = null
}
