/*
 * Pairs a job's company_info and jobs_info, either of which may be null.
 */
package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

data class JobDetail(
    var company_info: CompanyInfo?,
    var jobs_info: JobInfo?
) : ProguardKeep
