package com.norvozo.app.business.main.mine.d

import com.norvozo.app.business.main.mine.JobApplyInfo

/**
 * The list of the user's applications, as its presenter drives it.
 */
interface ApplyRecordView {
    /** The first page, after a refresh; null when it could not be had. */
    fun onApplyListLoaded(list: List<JobApplyInfo>?)

    /** The next page; null or empty when there is none. */
    fun onMoreApplyLoaded(list: List<JobApplyInfo>?)

    /** The application was withdrawn. */
    fun onBackStatusChanged(info: JobApplyInfo)
}
