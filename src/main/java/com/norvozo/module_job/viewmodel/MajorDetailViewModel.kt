/*
 * Loads a major's detail from the network and shows a progress indicator while the call runs. Each
 * request publishes one event: a pair of a success flag and the data.
 */
package com.norvozo.module_job.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import com.norvozo.module_job.entity.param.MajorDetailParam
import com.norvozo.module_job.entity.result.MajorDetailData
import com.norvozo.module_job.entity.result.MajorDetailResult
import com.norvozo.module_job.net.JobNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class MajorDetailViewModel(application: Application) : BaseViewModel(application) {

    val majorDetailLiveData = SingleLiveEvent<Pair<Boolean, MajorDetailData?>>()

    private fun toErrorResponse(throwable: Throwable): Response<MajorDetailResult> {
        return throwable.eResponse()
    }

    @SuppressLint("CheckResult")
    private fun postDetailResult(it: Response<MajorDetailResult>) {
        hideProgress()
        val succeed = it.succeed(true)
        val data = it.body()?.data
        // Data is replaced with null whenever the response is not judged successful, so observers
        // can rely on the flag alone.
        majorDetailLiveData.postValue(Pair(succeed, if (succeed) data else null))
    }

    @SuppressLint("CheckResult")
    fun getMajorDetail(reqParam: MajorDetailParam) {
        showProgress()
        JobNetApi.getMajorDetail(reqParam)
                .transformerThread()
                .onErrorReturn { toErrorResponse(it) }
                .doOnNext {
                    postDetailResult(it)
                }
                .subscribe()
    }

}
