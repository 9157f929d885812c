package com.tool.common.entity

//隐私请求 参数
class PrivacyParam : ProguardKeep {
    /**
     * 粉丝数
     */
    var show_fans: Int = 0
    /**
     * 关注数
     */
    var show_follow: Int = 0
    /**
     * 年龄
     */
    var show_age: Int = 0
    /**
     * 地址
     */
    var show_location: Int = 0
    /**
     * 性别
     */
    var show_gender: Int = 0

    /**
     * 职业标签
     */
    var show_job_tag :Int? = null
    /**
     * 学历
     */
    var show_education: Int? = null
    /**
     * 工作经验
     */
    var show_work_experience: Int? = null
}
