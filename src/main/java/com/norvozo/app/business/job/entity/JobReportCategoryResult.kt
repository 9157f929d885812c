package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.GPBaseModel

/**
 * The report categories of a job: data.job_report_type maps each category's key to an object
 * with its key, value (the name) and note.
 */
data class JobReportCategoryResult(
    var data: JobReportCategory?
) : GPBaseModel()
