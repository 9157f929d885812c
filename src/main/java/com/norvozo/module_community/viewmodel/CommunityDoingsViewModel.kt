/*
 * Loads activity feed data through CommunityNetApi and posts it to two one-shot LiveData events.
 * reqData can also post the featured data. switchTab shows progress while only the paged list
 * reloads. In both, network errors are turned into a Response by eResponse, so the handler runs on
 * failure too and posts null.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import com.norvozo.module_community.entity.result.DynamicDoingsData
import com.norvozo.module_community.entity.result.DynamicDoingsResult
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.entity.result.ReqDoingsDynamicParam
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class CommunityDoingsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 精选动态
     */
    val choiceLiveData = SingleLiveEvent<DynamicDoingsData?>()

    /**
     * 分页动态
     */
    val pageLiveData = SingleLiveEvent<DynamicRecommendListData?>()

    fun reqData(param: ReqDoingsDynamicParam, withChoice: Boolean = false, uiVisible: Boolean = true) {
        fun mapError(it: Throwable): Response<DynamicDoingsResult> {
            return eResponse(it)
        }

        fun handleResponse(response: Response<DynamicDoingsResult>) {
            val success = succeed(response, uiVisible)
            // choiceData is the whole data object and listData is its pageRes. Both are null when
            // succeed reports failure, so observers still receive a value.
            val choiceData = if (success) response.body()?.data else null
            val listData = if (success) response.body()?.data?.pageRes else null
            // Without withChoice, choiceLiveData is left untouched and only the page is refreshed.
            if (withChoice) {
                choiceLiveData.postValue(choiceData)
            }
            pageLiveData.postValue(listData)
        }

        CommunityNetApi.reqDynamicDoingsData(param)
            .transformerThread()
            .onErrorReturn { mapError(it) }
            .doOnNext { handleResponse(it) }
            .subscribe()
    }

    fun switchTab(param: ReqDoingsDynamicParam) {
        fun mapError(it: Throwable): Response<DynamicDoingsResult> {
            return eResponse(it)
        }

        fun handleResponse(response: Response<DynamicDoingsResult>) {
            // Progress is hidden before anything else, so it also closes after a failed or
            // error-mapped response.
            hideProgress()
            val success = succeed(response)
            val listData = if (success) response.body()?.data?.pageRes else null
            pageLiveData.postValue(listData)
        }

        showProgress()
        CommunityNetApi.reqDynamicDoingsData(param)
            .transformerThread()
            .onErrorReturn { mapError(it) }
            .doOnNext { handleResponse(it) }
            .subscribe()
    }

}
