/*
 * Fetches job search pages, optionally together with a recruiter home-page profile, and posts the
 * results through single-fire live events. Both paths tag results with the requested page and
 * replace failed data with null. searchJob reports through jobListLiveData, while
 * recruitHomePageAndSearchJobBatchRequest reports through recuritHomePageAndSearchJobLiveData.
 */
package com.norvozo.app.hall.job.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.app.hall.job.model.SearchJobListModel
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.module_mine.net.MineNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseBatchBean2
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.JobList
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class OnlineJobListViewModel(application: Application) : BaseViewModel(application) {

    var isMySelf: Boolean = false

    val jobListLiveData = SingleLiveEvent<SearchJobListModel>()

    /**
     * The first half is the profile and the second half is the search page; either half can be
     * null on its own.
     */
    val recuritHomePageAndSearchJobLiveData =
        SingleLiveEvent<Pair<HomePageUser?, SearchJobListModel>>()

    /**
     * Each response is checked separately, so a failed profile request still delivers the search
     * page and the reverse.
     */
    private fun handleRecruitHomePageBatch(reqParam: JobSearchParam, bean: BaseBatchBean2<BaseResponse<HomePageUser>, JobSearchResult>) {
        val r1Success = bean.response1.succeed()
        val r2Success = bean.response2.succeed()
        val r1Data = bean.response1.body()?.data
        val r2Data = bean.response2.body()?.data
        recuritHomePageAndSearchJobLiveData.postValue(
            Pair(
                if (r1Success) r1Data else null,
                SearchJobListModel(
                    reqParam.page,
                    if (r2Success) r2Data else null
                )
            )
        )
    }

    private fun handleSearchJobResult(reqParam: JobSearchParam, response: Response<*>) {
        val success = response.succeed()
        // The raw body is cast to JobSearchResult, and a missing body gives null data even when
        // the call succeeded.
        val result = response.body() as JobSearchResult?
        val data = result?.data
        jobListLiveData.postValue(
            SearchJobListModel(
                reqParam.page,
                if (success) data else null
            )
        )
    }

    fun recruitHomePageAndSearchJobBatchRequest(
        reqParam: JobSearchParam,
        imId: String?,
    ) {
        // A null or empty imId returns without any request, so observers get no event at all; this
        // check also makes the later !! safe.
        if (TextUtils.isEmpty(imId)) return
        NetUtils.httpPostBatch2(
            MineNetApi.reqRecruitHomePageUserData(imId!!),
            JobNetApi.searchJob(reqParam)
        ) {
            handleRecruitHomePageBatch(reqParam, it)
        }
    }

    fun searchJob(
        reqParam: JobSearchParam,
        isFirst: Boolean = false,
    ) {
        // Errors are turned into a response by eResponse, so the handler runs on failure too and
        // posts a model with null data instead of ending the stream.
        JobNetApi.searchJob(reqParam).transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                handleSearchJobResult(reqParam, it)
            }.subscribe()
    }
}
