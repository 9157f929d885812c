package com.norvozo.app.business.main.mine.mvp

import com.norvozo.app.business.main.mine.JobCollectionInfo

/**
 * The screen of the collected jobs, as its presenter drives it.
 */
interface JobCollectionView {
    /** The first page, after a refresh; null when it could not be had. */
    fun onJobsLoaded(collectJobs: MutableList<JobCollectionInfo>?)

    /** The next page; null or empty when there is none. */
    fun onMoreJobsLoaded(collectJobs: MutableList<JobCollectionInfo>?)

    /** The collection changed (jobs were removed): leave the manage mode and reload. */
    fun resetManageMode()
}
