/*
 * Requests the company's collected resume list and publishes the outcome to observers. reqData
 * runs the call through transformerThread, turns a thrown error into a Response with eResponse,
 * and hands each response to postResumeList.
 */
package com.norvozo.app.hall.talent

import android.app.Application
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.CompanyResumeList
import com.tool.common.entity.CompanyResumeResult
import com.tool.common.entity.ReqCollectResumeList
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class ResumeCollectViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the list's data on a successful response and null on any failure, so observers must
     * handle null.
     */
    val resumeListLiveData = SingleLiveEvent<CompanyResumeList>()

    fun reqData(param: ReqCollectResumeList) {
        UserNetApi.reqCollectResumeList(param).transformerThread()
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext { postResumeList(this, it) }
            .subscribe()
    }


    companion object {

        /**
         * Lets a network error go down the same doOnNext path as a normal response instead of
         * ending the stream in onError.
         */
        private fun toErrorResponse(it: Throwable): Response<CompanyResumeResult>? {
            return it.eResponse()
        }

        // Posts the list on success, otherwise null
        private fun postResumeList(model: ResumeCollectViewModel, response: Response<CompanyResumeResult>) {
            model.resumeListLiveData.postValue(if (response.succeed()) response.body()?.data else null)
        }
    }
}
