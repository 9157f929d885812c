/*
 * Mutable class of job-search values, each starting as 0 or an empty string and keeping that value
 * until a caller assigns another.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

class ReqPerfectDataSecondStepBody : ProguardKeep {
    var work_status = 0    // 求职状态
    var current: String = ""    // 当前城市
    var intention_jobs: String = "" // 意向职位ID
    /**
     * Each _cn field sits beside its matching ID field but is a separate property, so setting one
     * never updates the other.
     */
    var intention_jobs_cn: String = ""
    var classify: String = "" // 意向职位分类ID
    var classify_cn: String = ""
    var district: String = "" // 意向城市区域ID
    var district_cn: String = ""
    var annal_months: Int = 0
    var nature: String = "" // 性质
    var annal_month_wage: Int = 0 // 月薪
    var is_arrange: Int = 0 // 是否接受调剂
    var year_wage: String = "" // 年薪
}
