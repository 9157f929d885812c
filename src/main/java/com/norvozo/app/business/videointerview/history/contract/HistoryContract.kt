/*
 * Pairs a history view with its presenter: the presenter loads first or later pages for an
 * optional keyword and tracks whether more exist, and the view receives each page's list, which
 * may be null.
 */
package com.norvozo.app.business.videointerview.history.contract

import com.norvozo.app.business.videointerview.entity.InterviewInfo

interface HistoryContract{

    interface IHistoryView{
        fun handleFirstPage(list: List<InterviewInfo>?)
        fun handleMorePage(list: List<InterviewInfo>?)
    }

    interface IHistoryPresenter{
        fun reqFirstPage(keyWord: String?)
        fun reqMorePage(keyWord: String?)
        fun hasMore(): Boolean
        fun release()
    }


}
