package com.norvozo.app.business.job.mvp

import com.norvozo.app.business.job.entity.HXInfo
import com.norvozo.app.business.job.entity.JobApplyResult
import com.norvozo.app.business.job.entity.JobDetail

/**
 * The job detail screen, as its presenter drives it.
 */
interface JobDetailView {
    /** The job and its company; null when the job could not be had. */
    fun onJobDetailLoaded(detail: JobDetail?)

    /** The answer to an application (its code says what comes next); null when none came. */
    fun onApplyResult(result: JobApplyResult?)

    fun onFavoriteChanged(favorite: Boolean)

    /** The chat account of the company's recruiter. */
    fun onHxInfoLoaded(info: HXInfo?)
}
