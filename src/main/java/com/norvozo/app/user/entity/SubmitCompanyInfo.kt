/*
 * Company profile submission with name, registration, industry, address, scale and introduction
 * fields, mostly nullable strings. Code and display text pairs such as area_code with area_cn, and
 * industry with industry_cn, are separate fields set independently.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.HaiNan
import com.tool.common.entity.ProguardKeep

class SubmitCompanyInfo : ProguardKeep {
    var address: String? = null
    var area_cn: String? = null
    var area_code: String? = null
    var capital_currency_unit: String? = null
    var established_time: String? = null
    var financing_stage: String? = null
    var hainan: HaiNan? = null
    var house_number: String? = null
    var human_resources: String? = null
    var industry: String? = null
    var industry_cn: String? = null
    var introduction: String? = null
    var legal_person: String? = null
    var logo: String? = null
    var name: String? = null
    var nature: String? = null


    var parent_id: String? = null
    /**
     * Stored as a Float; its unit is given separately by capital_currency_unit.
     */
    var registered_capital: Float? = null
    var scale: String? = null
    var social_code: String? = null
}
