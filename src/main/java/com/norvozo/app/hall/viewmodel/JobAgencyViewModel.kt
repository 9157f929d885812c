/*
 * Loads the agency job list and the weight-task config items through JobNetApi. Each call applies
 * transformerThread, turns any error into a response with eResponse, and posts the outcome to its
 * own SingleLiveEvent. Observers see null for failure or error. Only the config call shows
 * progress, and hideProgress runs on every outcome because errors are converted before doOnNext.
 */
package com.norvozo.app.hall.viewmodel

import android.app.Application

import com.norvozo.module_job.net.JobNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.AgencyWeightItem
import com.tool.common.entity.JobList
import com.tool.common.entity.JobSearchParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class JobAgencyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the list data on success, and null on a failed or errored request.
     */
    val jobListLiveData = SingleLiveEvent<JobList?>()

    fun reqData(param: JobSearchParam) {
        // 请求岗位列表
        val jobRequest = JobNetApi.reqAgencyJobList(param)
        // onErrorReturn turns a thrown error into a response, so doOnNext still runs for failures.
        jobRequest.transformerThread()
            .onErrorReturn { throwable ->
                return@onErrorReturn eResponse(throwable)
            }
            .doOnNext  { response ->
                if (response.succeed()) {
                    val result = response.body()
                    jobListLiveData.postValue(result?.data)
                } else {
                    // A null post signals failure to observers.
                    jobListLiveData.postValue(null)
                }
            }
            .subscribe()
    }

    /**
     * Emits the config item list, or null when the request fails.
     */
    val configListLiveData = SingleLiveEvent<List<AgencyWeightItem>?>()

    // 提权任务设置项
    fun reqWeightConfig(userId: String?) {
        showProgress()
        // A null userId is sent as an empty string.
        JobNetApi.reqAgencyMemberConfig(userId ?: "")
            .transformerThread()
            .onErrorReturn { throwable ->
                return@onErrorReturn eResponse(throwable)
            }
            .doOnNext { response ->
                hideProgress()
                if (response.succeed(failHintStr = "请求失败")) {
                    val result = response.body()
                    // A missing body, data or list also posts null, the same as a failure.
                    configListLiveData.postValue(result?.data?.list)
                } else {
                    configListLiveData.postValue(null)
                }
            }
            .subscribe()
    }
}
