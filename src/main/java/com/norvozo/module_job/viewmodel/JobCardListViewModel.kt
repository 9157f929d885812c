/*
 * Loads job search results and publishes them to observers. reqData and reqRecData differ only in
 * which NetApi search they call. Both run it through transformerThread, turn any failure into an
 * error response, and post the job list to jobListLiveData, or null when the call did not succeed.
 * Observers therefore receive exactly one value per request, and they must treat null as a failed
 * load.
 */
package com.norvozo.module_job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.JobList
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class JobCardListViewModel(application: Application) :BaseViewModel(application){


    val longPressStatusLiveData = MutableLiveData<Boolean>()

    /**
     * 职位数据
     */
    val jobListLiveData = SingleLiveEvent<JobList>()


    fun reqData(param: JobSearchParam) {
        transformerThread(NetApi.searchJob(param))
                .onErrorReturn {
                    // Without this, an error would end the stream before doOnNext and observers
                    // would never hear about the failed request.
                    it.eResponse<JobSearchResult>()
                }
                .doOnNext {
                    val jobs :JobList? = if (it.succeed()) {
                        it.body()?.data
                    }else{
                        null
                    }
                    // postValue can be called from any thread, so the update does not depend on
                    // which scheduler transformerThread delivers on.
                    jobListLiveData.postValue(jobs)
                }.subscribe()
    }

    fun reqRecData(param: JobSearchParam) {
        transformerThread(NetApi.searchRecJob(param))
            .onErrorReturn {
                // Same recovery as in reqData, so a failed recommendation search also posts null.
                it.eResponse<JobSearchResult>()
            }
            .doOnNext {
                val jobs :JobList? = if (it.succeed()) {
                    it.body()?.data
                }else{
                    null
                }
                jobListLiveData.postValue(jobs)
            }.subscribe()
    }
}
