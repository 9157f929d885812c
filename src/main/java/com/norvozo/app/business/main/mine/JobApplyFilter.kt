package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * 投递记录筛选项目
 */
data class JobApplyFilter(
    var dict_jobs_nature: Map<String, String>?,
    var dict_apply_status: Map<String, String>?,
    var dict_apply_period: Map<String, String>?,
) : ProguardKeep
