/*
 * Holds one work-experience entry as nullable fields. Coded values such as location,
 * company_nature and employee_type sit beside their _cn display text, and the raw period strings
 * sit beside a preformatted period_date_format.
 */
package com.tool.common.entity

class WorkExpItem : ProguardKeep {
    // 公司名称
    var company_name: String? = null

    // 城市
    var location: String? = null

    // 城市中文
    var location_cn: String? = null

    /**
     * 公司性质 */
    var company_nature: String? = null

    /**
     * 公司性质中文 */
    var company_nature_cn: String? = null

    // 全职/兼职
    var employee_type: String? = null

    // 全职/兼职中文
    var employee_type_cn: String? = null

    // 起始时间
    var period_start: String? = null

    // 结束时间
    var period_end: String? = null

    /** 格式化后的起止时间 */
    var period_date_format: String? = null
    // 职位
    var job_name: String? = null
    /**
     * Both id and work_experience_id are kept, and nothing here relates one to the other.
     */
    var id: Int? = null
    var user_id: String? = null
    var work_experience_id: Int? = null
    var create_time: String? = null
    var update_time: String? = null
    var card_merge_text: String? = null
    var edit_work_experience_url: String? = null
}
