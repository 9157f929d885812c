/*
 * Fetches one page of the dynamic topic collection list and publishes it as a
 * DynamicTopicCollectionListModel. Errors thrown by the request become a Response through
 * toErrorResponse. As a result, handleCollectionResponse runs for every outcome and always posts a
 * model.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application

import com.norvozo.module_community.entity.param.DynamicRecommendListParam
import com.norvozo.module_community.entity.result.DynamicTopicCollectionListResult
import com.norvozo.module_community.model.DynamicTopicCollectionListModel
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

import retrofit2.Response

class DynamicTopicCollectionViewModel(application: Application) : BaseViewModel(application) {

    val topicCollectionListLiveData = SingleLiveEvent<DynamicTopicCollectionListModel>()

    private fun toErrorResponse(it: Throwable): Response<DynamicTopicCollectionListResult> {
        return it.eResponse()
    }

    private fun handleCollectionResponse(
        viewModel: DynamicTopicCollectionViewModel,
        reqParam: DynamicRecommendListParam,
        response: Response<out BaseModel>
    ) {
        // On failure the posted model carries the request's pageNum with null data, so observers
        // still know which page failed.
        val success = response.succeed(true)
        // A null body yields null data even when the call succeeded.
        val responseBody = response.body() as DynamicTopicCollectionListResult?
        val data = responseBody?.data
        viewModel.topicCollectionListLiveData.postValue(
            DynamicTopicCollectionListModel(reqParam.pageNum, if (success) data else null)
        )
    }


    fun getDynamicTopicCollectionList(reqParam: DynamicRecommendListParam) {
        CommunityNetApi
            .getDynamicTopicCollectionList(reqParam)
            .transformerThread()
            .onErrorReturn {
                toErrorResponse(it)
            }
            .doOnNext { response ->
                handleCollectionResponse(this, reqParam, response)
            }
            .subscribe()
    }
}
