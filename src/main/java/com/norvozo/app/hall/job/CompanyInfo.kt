/*
 * Holds one company's details as mutable, nullable properties with no behaviour of its own; being
 * Serializable, the whole object and its district list can be written and read back with Java
 * serialization.
 */
package com.norvozo.app.hall.job

import com.tool.common.entity.JobDistrict
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * 公司信息
 */
class CompanyInfo : ProguardKeep, Serializable {
    /**
     * Every property defaults to null, so any reader must handle null for each field.
     */
    var address: String? = null
    var area_cn: String? = null //区域
    var capital_currency_unit: String? = null //单位
    var capital_currency_unit_cn: String? = null //单位
    var classify: String? = null
    var classify_cn: String? = null
    var company_url: String? = null
    /**
     * Serializing writes this list and its JobDistrict elements too, so they must be serializable
     * at runtime or writeObject throws NotSerializableException.
     */
    var district_list: MutableList<JobDistrict>? = null
    var established_time: String? = null
    var financing_stage: String? = null
    var financing_stage_cn: String? = null
    var house_number: String? = null
    var id: String? = null
    var industry: String? = null
    var industry_cn: String? = null
    var interchoice_attend_status
            : Int? = null //双选会特殊字段
    var interchoice_attend_msg //双选会特殊字段
            : String? = null
    var interchoice_title //双选会特殊字段
            : String? = null
    var introduction: String? = null
    var is_favorite: Int? = null
    var job_num: Int? = null //职位个数
    var legal_person: String? = null
    var nature: String? = null
    var nature_cn: String? = null
    var name: String? = null
    var logo: String? = null
    var scale: String? = null
    var scale_cn: String? = null
    var share_card_tags: String? = null
    var show_name: String? = null
    var social_code: String? = null
    var wechat: String? = null
    /**
     * Coordinates are kept as text; nothing here checks that they parse as numbers.
     */
    var latitude: String? = null
    var longitude: String? = null
    var website: String? = null
    var show_logo: String? = null
    var area_code: String? = null
    var group_id: String? = null
    var group_short_name: String? = null
    var group_show_name: String? = null
    var group_name: String? = null
    var short_name: String? = null
    var parent_id: String? = null
    var parent_name: String? = null
    var card_merge_text: String? = null
    /**
     * This is the only floating-point field, and null here stays distinct from zero.
     */
    var registered_capital: Float? = null
}
