package com.norvozo.app.business.main.mine.mvp

import com.norvozo.app.business.main.mine.JobApplyFeedbackInfo

/**
 * The list of the feedback on the user's applications, as its presenter drives it.
 */
interface ApplyFeedbackView {
    /** The first page, after a refresh; null when it could not be had. */
    fun onRefreshData(list: List<JobApplyFeedbackInfo>?)

    /** The next page; null or empty when there is none. */
    fun onMoreData(list: List<JobApplyFeedbackInfo>?)

    /** These rows are now read. */
    fun onFeedbackViewed(list: List<JobApplyFeedbackInfo>)
}
