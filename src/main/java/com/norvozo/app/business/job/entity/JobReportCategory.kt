package com.norvozo.app.business.job.entity

import com.alibaba.fastjson.JSONObject
import com.norvozo.app.base.entity.ProguardKeep

data class JobReportCategory(
    var job_report_type: JSONObject?
) : ProguardKeep
