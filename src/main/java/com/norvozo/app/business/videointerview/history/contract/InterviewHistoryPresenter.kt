/*
 * Loads interview history page by page and pushes each result to the view. Each request runs
 * through transformerThread, and errors are turned into a Response by eResponse so that one
 * handler sees both success and failure. The handler updates the shared paging state before
 * calling the view, and subscriptions are held in one composite until release.
 */
package com.norvozo.app.business.videointerview.history.contract

import android.annotation.SuppressLint
import com.norvozo.app.business.videointerview.entity.InterviewListResult
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class InterviewHistoryPresenter(private var view: HistoryContract.IHistoryView?) : HistoryContract.IHistoryPresenter{

    /**
     * Set from the last response's page metadata; left unchanged when a response has no body or
     * data.
     */
    private var moreAvailable = false
    /**
     * Page of the most recent request; reqMorePage advances it before sending, so it can name a
     * page not yet confirmed.
     */
    private var pageNumber = 1
    private val disposables = CompositeDisposable()

    override fun hasMore(): Boolean = moreAvailable

    override fun release() {
        // clear disposes pending requests but keeps the composite usable, so requests made after
        // release still run.
        disposables.clear()
    }

    @SuppressLint("CheckResult")
    override fun reqFirstPage(keyWord: String?) {
        pageNumber = 1
        val disposable = InterviewNetApi.getHistory(keyWord)
            .transformerThread()
            .onErrorReturn{ firstPageError(it) }
            .doOnNext { handleFirstPageResponse(this, it) }
            .subscribe()
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    override fun reqMorePage(keyWord: String?) {
        pageNumber ++
        val disposable = InterviewNetApi.getHistory(keyWord, page = pageNumber)
            .transformerThread()
            .onErrorReturn { morePageError(it) }
            .doOnNext { handleMorePageResponse(this, it) }
            .subscribe()
        disposables.add(disposable)
    }

    companion object{

        /**
         * Turning the error into a Response keeps the stream alive, so the handler still runs and
         * the view is called, possibly with null.
         */
        private fun firstPageError(it: Throwable): Response<InterviewListResult> = it.eResponse()

        private fun handleFirstPageResponse(presenter: InterviewHistoryPresenter, response: Response<InterviewListResult>) {
            response.body()?.data?.let {
                // For example, current_page 2 and last_page 3 gives true; 3 and 3 gives false.
                presenter.moreAvailable = it.current_page < it.last_page
            }
            presenter.view?.handleFirstPage(response.body()?.data?.data)
        }

        private fun morePageError(it: Throwable): Response<InterviewListResult> = it.eResponse()

        private fun handleMorePageResponse(presenter: InterviewHistoryPresenter, response: Response<InterviewListResult>) {
            if (!response.succeed()){
                // 请求失败时回退页码
                if (presenter.pageNumber > 1) {
                    presenter.pageNumber--
                }
            }
            response.body()?.data?.let {
                presenter.moreAvailable = it.current_page < it.last_page
            }
            presenter.view?.handleMorePage(response.body()?.data?.data)
        }

    }
}
