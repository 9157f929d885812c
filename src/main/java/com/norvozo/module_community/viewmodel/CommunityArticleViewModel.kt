/*
 * Loads one page of the community article feed and publishes it through articleListLiveData.
 * reqArticleList starts the request and turns any thrown error into an error Response so the
 * stream still emits. It then hands each emission to onArticleListResponse, which posts either the
 * page data or null.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application
import com.norvozo.module_community.entity.param.CommunityHomeDynamicListParam
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListResult
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class CommunityArticleViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives null both when the call fails and when a successful body carries no data.
     */
    val articleListLiveData = SingleLiveEvent<DynamicRecommendListData?>()

    companion object {
        private fun toErrorResponse(it: Throwable): Response<CommunityHomeDynamicListResult> {
            return eResponse<CommunityHomeDynamicListResult>(it)
        }

        private fun onArticleListResponse(
            viewModel: CommunityArticleViewModel,
            response: Response<out BaseModel>
        ) {
            var respData: DynamicRecommendListData? = null
            // respData stays null unless succeed(true) passes and the body's data is non-null;
            // only then does it hold pageRes.
            if (response.succeed(true)) {
                val data = (response.body() as CommunityHomeDynamicListResult?)?.data
                data?.let {
                    respData = it.pageRes
                }
            }
            viewModel.articleListLiveData.postValue(respData)
        }

    }

    fun reqArticleList(reqParam: CommunityHomeDynamicListParam) {
        // onErrorReturn comes before doOnNext so that network errors also reach the handler and
        // post null, instead of ending the stream with an error.
        CommunityNetApi.getCommunityHomeDynamicList(reqParam)
            .transformerThread()
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext {
                onArticleListResponse(
                    this@CommunityArticleViewModel,
                    it
                )
            }
            .subscribe()
    }
}
