/*
 * Holds one item's title, link, business type, tags and counters as mutable constructor
 * properties, all nullable and defaulting to null, so it can be built with no arguments; it is
 * Serializable and is the element type of JobCountDataResult.data.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Types are mixed: biz_type, job_count and apply_num are strings, while link_type, id and the
 * other counts are Int, so callers must parse or compare accordingly.
 */
class HomeData(
    //项目负责人名称
    var _project_creator: String? = null,
    var _recruitment_time: String? = null,
    var _create_time: String? = null,

    //项目名称
    var title: String? = null,
    //链接类型:0无链接1标准webview2自带标题webview3实时跟踪webview
    var link_type: Int? = null,
    //业务类型:1个人项目2商家项目3条例小程序/H5
    var biz_type: String? = null,
    //icon
    var icon: String? = null,
    var link_url: String? = null,
    var tag: ArrayList<String>? = null,
    var id: Int? = null,
    var waiting_screening_resume_count: Int? = null,//待筛选简历数
    var seven_offline_job_count: Int? = null,//招聘结束
    var hiring_job_count: Int? = null,//招聘中岗位数
    var company_count: Int? = null,//公司总数数
    var job_count: String? = null,
    var apply_num: String? = null
) : ProguardKeep, Serializable {

}
