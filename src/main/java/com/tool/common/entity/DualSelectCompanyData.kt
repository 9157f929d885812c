package com.tool.common.entity

import java.io.Serializable

/**
 * A company at a dual-select fair: its fair details and a page of its jobs there.
 */
class DualSelectCompanyData : ProguardKeep, Serializable {
    var company_info: CompanyInfo? = null
    var list: List<JobDetail>? = null
    var page: Int = 1
    var page_size: Int = 10
    var total: Int = 0
    /** Ids of the company's jobs already taking part (the adjust-jobs page preselects them). */
    var attend_job_ids: List<String>? = null
}
