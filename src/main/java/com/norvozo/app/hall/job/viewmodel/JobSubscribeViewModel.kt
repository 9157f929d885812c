/*
 * Fetches job and company detail records over the network and publishes each result to its own
 * single-event LiveData for the screen to observe. Each request shows progress, runs through
 * transformerThread, and hides progress inside doOnNext; onErrorReturn turns an error into a
 * response so that callback still runs. Observers must treat a posted null as no data.
 */
package com.norvozo.app.hall.job.viewmodel

import android.app.Application
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.JobSubscribeComDetailResult
import com.tool.common.entity.JobSubscribeCompanyDetail
import com.tool.common.entity.JobSubscribeDetail
import com.tool.common.entity.JobSubscribeDetailResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class JobSubscribeViewModel(application: Application) : BaseViewModel(application) {

    val jobDetailLiveData: SingleLiveEvent<JobSubscribeDetail?> = SingleLiveEvent()
    val companyDetailLiveData: SingleLiveEvent<JobSubscribeCompanyDetail?> = SingleLiveEvent()

    fun reqDetail(jobId: String) {
        showProgress()
        transformerThread(JobNetApi.reqJobSubscribeDetail(jobId))
            .onErrorReturn { it: Throwable -> it.eResponse() }
            .doOnNext { response: Response<*> ->
                hideProgress()
                // takeIf yields null when succeed() is false, and the safe cast yields null for
                // any other body type, so both cases post null.
                val detailResult = response.takeIf { response.succeed() }?.body() as? JobSubscribeDetailResult
                jobDetailLiveData.postValue(detailResult?.data)
            }
            .subscribe()
    }

    fun reqCompanyDetail(companyId: String) {
        showProgress()
        transformerThread(JobNetApi.reqJobCompanyDetail(companyId))
            .onErrorReturn { it: Throwable -> it.eResponse() }
            .doOnNext { response: Response<*> ->
                hideProgress()
                // The same null rules apply here: a failed response or a body of another type
                // posts null to the company observers.
                val detailResult = response.takeIf { response.succeed() }?.body() as? JobSubscribeComDetailResult
                companyDetailLiveData.postValue(detailResult?.data)
            }
            .subscribe()
    }
}
