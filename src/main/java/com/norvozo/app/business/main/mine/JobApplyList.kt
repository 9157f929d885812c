/*
 * Holds one page of job applications, with paging counters beside the record list.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class JobApplyList(
    var current_page: String?,
    var data: List<JobApplyInfo>?,
    var last_page: Int,
    var per_page: String?,
    var total: Int
) : ProguardKeep
