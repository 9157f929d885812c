package com.tool.common.entity

import java.io.Serializable

/**
 * A page of the companies at a dual-select fair, with the filters picked.
 */
class DualCompanySearchParam : ProguardKeep, Serializable {
    var interchoice_id: Int = 0
    var page: Int = 1
    var page_size: Int = 10
    var keyword: String? = null
    var district: List<String>? = null
    var education: List<String>? = null
    var major: List<String>? = null
    var company_nature: List<String>? = null
    var company_scale: List<String>? = null
    var company_financing_stage: List<String>? = null
    var industry: List<String>? = null
    var category: List<String>? = null
    var update_time: List<String>? = null
}
