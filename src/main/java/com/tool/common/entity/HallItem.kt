/*
 * Describes one presentation listing: its jobs, company display name and logo, open position
 * count, a rapid flag and talent hall entries. HallList pages these items.
 */
package com.tool.common.entity

import java.io.Serializable

class HallItem: ProguardKeep, Serializable {
    var job_list:List<JobDetail>? = null
    var short_name: String? = null// 宣讲会名称
    var name:String? = null
    var show_logo:String? = null // 企业Logo
    var show_name:String? = null// 企业名称
    var id: String? = null // 宣讲会详情id
    var recruit_number:Int? = null // 在招岗位数
    var is_rapid:Int? = null // 是否是火速宣讲
    var talent_hall: List<TalentHall>? = null // 知名人才招聘
}
