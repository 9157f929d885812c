package com.norvozo.app.business.main.mine.mvp

import com.norvozo.app.business.main.mine.JobCollectionInfo
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the user's collected jobs page by page and removes jobs from the collection.
 */
class JobCollectPresenter(private var view: JobCollectionView?) {

    private val disposables = CompositeDisposable()
    private var page = 1
    private var lastPage = 1

    fun hasMore(): Boolean = page < lastPage

    fun refresh() {
        load(1)
    }

    fun loadMore() {
        load(page + 1)
    }

    private fun load(targetPage: Int) {
        disposables.add(UserNetApi.getJobCollections(targetPage).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                val list = if (body?.code == 1) body.data?.data?.toMutableList() else null
                if (list != null) {
                    page = targetPage
                    lastPage = body?.data?.last_page ?: targetPage
                }
                if (targetPage == 1) {
                    view?.onJobsLoaded(list)
                } else {
                    view?.onMoreJobsLoaded(list)
                }
            })
    }

    fun cancelCollect(jobs: List<JobCollectionInfo>) {
        disposables.add(UserNetApi.cancelCollects(jobs).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.code == 1) {
                    ToastUtils2.show("取消收藏成功")
                    view?.resetManageMode()
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "请求失败")
                }
            })
    }

    fun detachView() {
        view = null
        disposables.clear()
    }
}
