/*
 * Collects job search filters, paging and ordering options in one serializable object. Every field
 * except caller_type, page and page_size is nullable and starts as null, so filters that are never
 * set stay null. joinParam fills the expectation fields from a job intention.
 */
package com.tool.common.entity

import java.io.Serializable

class JobSearchParam : ProguardKeep, Serializable {
    var caller_type = "2"

    var tab_type: Int? = null

    // 分页
    var page: Int = 0

    var page_size: Int = 0

    // 投递过滤
    var without_applied: Boolean? = null

    // 公司id
    var company_id: List<String>? = null

    // 产业
    var om: List<String>? = null

    // 公司名称
    var company_name: String? = null

    // 工作地
    var district: List<String>? = null

    var expectation_district: List<String>? = null

    var expectation_category: List<String>? = null

    // 行业
    var industry: List<String>? = null

    // 性质
    var nature: List<String>? = null

    var company_nature: List<String>? = null

    // 人员规模
    var company_scale: List<String>? = null

    // 薪资
    var wage: String? = null

    // 学历
    var education: List<String>? = null

    // 工作经验
    var experience: List<String>? = null

    // -关键词
    var keyword: String? = null


    // -职位关键词
    var sub_job_keyword: List<String>? = null


    // -职位名称
    var job_name: String? = null

    // 融资阶段
    var company_financing_stage: List<String>? = null

    var expectation_keyword: String? = null

    var expectation_tag: List<String>? = null

    var auth_im_id: String? = null

    var apply_user_id: String? = null

    var job_id: List<String>? = null

    // 最近更新时间
    var update_time_range: Int? = null

    // 指定im_id
    var im_id: String? = null

    // 是否按照jobIds排序
    var order_by_job_ids: Boolean? = null

    // 最近动态指定的id
    var trends_id: String? = null


    /**
     * Returns at once for a null intention. Each expectation field is overwritten only when its
     * source is non-empty, so any value set earlier survives otherwise.
     */
    fun joinParam(jobIntention: JobIntention?) {
        if (jobIntention == null) {
            return
        }
        if (!jobIntention.location.isNullOrEmpty()) {
            // Wraps the single location in a one-element list, e.g. location "A" gives ["A"].
            this.expectation_district = arrayListOf(jobIntention.location!!)
        }
        if (!jobIntention.position_alias.isNullOrEmpty()) {
            this.expectation_keyword = jobIntention.position_alias
        }
        if (!jobIntention.job_prefer.isNullOrEmpty()) {
            // Copies job_prefer into a new list, so later changes to either list leave the other
            // unchanged.
            val list = ArrayList<String>()
            list.addAll(jobIntention.job_prefer!!)
            this.expectation_tag = list
        }
    }
}
