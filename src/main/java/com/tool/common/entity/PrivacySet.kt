/*
 * Holds a user's privacy switches as nullable Int flags, plus id and user_id. Unlike PrivacyParam,
 * every flag defaults to null, so an unset flag is distinguishable from 0.
 */
package com.tool.common.entity

//用户职业标签隐私设置
class PrivacySet : ProguardKeep {
    var id :Int? = null
    var user_id :String? = null
    /**
     * 粉丝数
     */
    var show_fans: Int? = null
    /**
     * 关注数
     */
    var show_follow: Int? = null
    /**
     * 年龄
     */
    var show_age: Int? = null
    /**
     * 地址
     */
    var show_location: Int? = null
    /**
     * 性别
     */
    var show_gender: Int? = null

    /**
     * 职业标签
     */
    var show_job_tag :Int? = null
    /**
     * show_work_status has no matching field in PrivacyParam or RecruitPrivacyParam.
     */
    var show_work_status :Int? = null
    var show_job_industry :Int? = null
    var show_position :Int? = null
    var show_company_nature :Int? = null

    /**
     * 学历
     */
    var show_education: Int? = null
    /**
     * 工作经验
     */
    var show_work_experience: Int? = null
}
