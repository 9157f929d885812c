package com.norvozo.app.business.main.mine.mvp

import com.norvozo.app.business.main.mine.ApplyFeedbackReqParam
import com.norvozo.app.business.main.mine.JobApplyFeedbackInfo
import com.norvozo.app.user.UserNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the feedback on the user's applications page by page, filtered by job or company name.
 */
class ApplyFeedbackPresenter(private var view: ApplyFeedbackView?) {

    private val disposables = CompositeDisposable()
    private var page = 1
    private var lastPage = 1

    fun hasMore(): Boolean = page < lastPage

    fun refresh(param: ApplyFeedbackReqParam?) {
        load(param, 1)
    }

    fun loadMore(param: ApplyFeedbackReqParam?) {
        load(param, page + 1)
    }

    private fun load(param: ApplyFeedbackReqParam?, targetPage: Int) {
        disposables.add(UserNetApi.getApplyFeedback(param, targetPage).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                val list = if (body?.code == 1) body.data?.data else null
                if (list != null) {
                    page = targetPage
                    lastPage = body?.data?.last_page ?: targetPage
                }
                if (targetPage == 1) {
                    view?.onRefreshData(list)
                } else {
                    view?.onMoreData(list)
                }
            })
    }

    /** Every row of the list that is not read yet is marked read. */
    fun markAllRead(list: List<JobApplyFeedbackInfo>) {
        val unread = list.filter { it.viewed != 1 }
        view?.onFeedbackViewed(unread)
    }

    fun detach() {
        view = null
        disposables.clear()
    }
}
