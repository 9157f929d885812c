/*
 * Runs two separate request pipelines, one for the top list tabs and one for the top list itself,
 * each with its own private SingleLiveEvent exposed through a getter. Each request turns a thrown
 * error into a Response through its error mapper, so its handler receives every outcome. Each
 * handler posts the extracted data on success and null otherwise. The two pipelines share no state
 * and may be called in any order.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application

import com.norvozo.module_community.entity.param.DynamicTopListParam
import com.norvozo.module_community.entity.param.DynamicTopListTabsParam
import com.norvozo.module_community.entity.result.DynamicTopListData
import com.norvozo.module_community.entity.result.DynamicTopListResult
import com.norvozo.module_community.entity.result.DynamicTopListTabData
import com.norvozo.module_community.entity.result.DynamicTopListTabsResult
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

import retrofit2.Response

class DynamicTopListModel(application: Application) : BaseViewModel(application) {

    private val tabsLiveData = SingleLiveEvent<List<DynamicTopListTabData>?>()

    /**
     * This no-argument overload only returns the event to observe; the overload taking a param
     * starts the request that fills it.
     */
    fun getTabs(): SingleLiveEvent<List<DynamicTopListTabData>?>{
        return tabsLiveData
    }

    fun getTabs(param: DynamicTopListTabsParam) {
        CommunityNetApi
            .getTopListTabs(param)
            .transformerThread()
            .onErrorReturn {
                // Mapping the error to a Response keeps the stream alive, so observers receive
                // null instead of nothing on a network failure.
                toTabsErrorResponse(it)
            }
            .doOnNext { response ->
                handleTabsResponse(this, response)
            }
            .subscribe()
    }

    private fun toTabsErrorResponse(it: Throwable): Response<DynamicTopListTabsResult> {
        return it.eResponse()
    }

    private fun handleTabsResponse(viewModel: DynamicTopListModel, response: Response<out BaseModel>) {
        val success = response.succeed()
        // Null is posted when the call fails or when the body, its data or its list is null, so
        // observers cannot tell these cases apart.
        viewModel.tabsLiveData.postValue(
            if (success) (response.body()as DynamicTopListTabsResult?)?.data?.list else null)
    }

    private val topListLiveData = SingleLiveEvent<DynamicTopListData?>()
    fun getTopListData(): SingleLiveEvent<DynamicTopListData?> {
        return topListLiveData
    }

    fun getTopList(param: DynamicTopListParam) {
        CommunityNetApi
            .getTopList(param)
            .transformerThread()
            .onErrorReturn {
                toTopListErrorResponse(it)
            }
            .doOnNext { response ->
                handleTopListResponse(this, response)
            }
            .subscribe()
    }

    private fun toTopListErrorResponse(it: Throwable): Response<DynamicTopListResult> {
        return it.eResponse()
    }


    private fun handleTopListResponse(viewModel: DynamicTopListModel, response: Response<out BaseModel>) {
        val success = response.succeed()
        // Unlike the tabs handler, this posts the whole data object rather than one list inside
        // it.
        val data = if (success) (response.body() as DynamicTopListResult?)?.data else null
        viewModel.topListLiveData.postValue(data)

    }

}
