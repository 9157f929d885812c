package com.norvozo.app.business.main.mine.d

import com.norvozo.app.business.main.mine.ApplyReqParam
import com.norvozo.app.business.main.mine.JobApplyInfo
import com.norvozo.app.business.main.mine.ReqCancelApplyBody
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the user's applications page by page, filtered as the request says, and withdraws one.
 */
class ApplyRecordPresenter(private var view: ApplyRecordView?) {

    private val disposables = CompositeDisposable()
    private var page = 1
    private var lastPage = 1

    fun hasMore(): Boolean = page < lastPage

    fun refresh(param: ApplyReqParam?) {
        load(param, 1)
    }

    fun loadMore(param: ApplyReqParam?) {
        load(param, page + 1)
    }

    private fun load(param: ApplyReqParam?, targetPage: Int) {
        disposables.add(UserNetApi.getApplyList(param, targetPage).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                val list = if (body?.code == 1) body.data?.data else null
                if (list != null) {
                    page = targetPage
                    lastPage = body?.data?.last_page ?: targetPage
                }
                if (targetPage == 1) {
                    view?.onApplyListLoaded(list)
                } else {
                    view?.onMoreApplyLoaded(list)
                }
            })
    }

    fun cancelApply(info: JobApplyInfo) {
        val body = ReqCancelApplyBody()
        body.apply_id = info.did
        body.source = info.source
        disposables.add(UserNetApi.cancelApply(body).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.code == 1) {
                    view?.onBackStatusChanged(info)
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "请求失败")
                }
            })
    }

    fun destroy() {
        view = null
        disposables.clear()
    }
}
