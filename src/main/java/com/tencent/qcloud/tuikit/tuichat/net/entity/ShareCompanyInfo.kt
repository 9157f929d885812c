/*
 * Holds one company's profile as a mutable data class that can be shared between components
 * through Java serialization.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any absent value simply stays null. Callers must therefore null-check each field. Latitude,
 * longitude and the other numeric-looking text fields are Strings, and must be parsed before use.
 * Only registered_capital, job_num and the Int status flags are numeric. Because this is a data
 * class, equals and hashCode compare all fields, so two instances that differ in any one value are
 * unequal.
 */
data class ShareCompanyInfo(
    var address: String? = null,
    var house_number: String? = null,
    var area_cn: String? = null,
    var area_code: String? = null,
    var classify: String? = null,
    var classify_cn: String? = null,
    var company_url: String? = null,
    var established_time: String? = null,
    var financing_stage: String? = null,
    var financing_stage_cn: String? = null,
    var group_id: String? = null,
    var group_name: String? = null,
    var group_short_name: String? = null,
    var group_show_name: String? = null,
    var id: String? = null,
    var industry: String? = null,
    var industry_cn: String? = null,
    var introduction: String? = null,
    var is_favorite: Int? = null,//是否已收藏:0否 １是
    var job_num: Int? = null,//招聘职位数
    var latitude: String? = null,
    var legal_person: String? = null,
    var logo: String? = null,
    var longitude: String? = null,
    var name: String? = null,
    var nature: String? = null,
    var nature_cn: String? = null,
    var scale: String? = null,
    var scale_cn: String? = null,
    var share_card_tags: String? = null,
    var short_name: String? = null,
    var show_logo: String? = null,
    var show_name: String? = null,
    var website: String? = null,
    var wechat: String? = null,
    var registered_capital: Float? = null,
    var capital_currency_unit: String? = null,
    var capital_currency_unit_cn: String? = null,
    var parent_id: String? = null,
    var parent_name: String? = null,
    var social_code: String? = null,
    var card_merge_text: String? = null,
    var interchoice_title: String? = null,
    var interchoice_attend_status: Int? = null,//0未参与 1已参与
    var interchoice_attend_msg: String? = null,
) : ProguardKeep, Serializable
