/*
 * Loads personal or organisation drafts and deletes single drafts. Both list requests feed
 * draftListLiveData, so observers see whichever result arrives last without knowing which request
 * produced it. Deletion passes the caller's UI position back with the success flag through
 * delDraftLiveData. Every request converts thrown errors into an error Response, so its handler
 * always runs and posts a value.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application
import com.norvozo.module_community.entity.param.DeleteDraftParam
import com.norvozo.module_community.entity.param.DraftListParam
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.entity.result.DynamicRecommendListResult
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class DraftListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null on failure or when the body or its data is missing.
     */
    val draftListLiveData = SingleLiveEvent<DynamicRecommendListData?>()
    /**
     * The first value is the success flag; the second is the uiPos passed to delDraft, returned
     * unchanged.
     */
    val delDraftLiveData = SingleLiveEvent<Pair<Boolean, Int>>()

    companion object {
        private fun toPersonalErrorResponse(it: Throwable): Response<DynamicRecommendListResult> {
            return eResponse<DynamicRecommendListResult>(it)
        }

        // Does the same work as onOrganDraftResponse, and both post to the same event.
        private fun onPersonalDraftResponse(
            viewModel: DraftListViewModel,
            response: Response<out BaseModel>
        ) {
            val isSucceed = response.succeed(true)
            viewModel.draftListLiveData.postValue(
                if (isSucceed) {
                    (response.body() as DynamicRecommendListResult?)?.data
                } else null
            )
        }

        private fun toOrganErrorResponse(it: Throwable): Response<DynamicRecommendListResult> {
            return eResponse<DynamicRecommendListResult>(it)
        }

        private fun onOrganDraftResponse(
            viewModel: DraftListViewModel,
            response: Response<out BaseModel>
        ) {
            val isSucceed = response.succeed(true)
            viewModel.draftListLiveData.postValue(
                if (isSucceed) {
                    (response.body() as DynamicRecommendListResult?)?.data
                } else null
            )
        }

        private fun toDelDraftErrorResponse(it: Throwable): Response<BaseModel> {
            return eResponse<BaseModel>(it)
        }

        private fun onDelDraftResponse(
            viewModel: DraftListViewModel,
            uiPos: Int,
            response: Response<out BaseModel>
        ) {
            val isSucceed = response.succeed(true)
            // Also posted on failure, as (false, uiPos), so the UI can react either way.
            viewModel.delDraftLiveData.postValue(Pair(isSucceed, uiPos))
        }

    }

    fun reqPersonalDraft(reqParam: DraftListParam) {
        CommunityNetApi.reqDraftPersonal(reqParam)
            .transformerThread()
            .onErrorReturn { toPersonalErrorResponse(it) }
            .doOnNext {
                onPersonalDraftResponse(
                    this@DraftListViewModel,
                    it
                )
            }
            .subscribe()
    }

    /**
     * If this request and reqPersonalDraft are both in flight, the response that arrives last is
     * the value left in draftListLiveData.
     */
    fun reqOrganDraft(reqParam: DraftListParam) {
        CommunityNetApi.reqDraftOrgan(reqParam)
            .transformerThread()
            .onErrorReturn { toOrganErrorResponse(it) }
            .doOnNext {
                onOrganDraftResponse(
                    this@DraftListViewModel,
                    it
                )
            }
            .subscribe()
    }

    fun delDraft(uiPos: Int, trendId: String) {
        // Wraps the single id in a one-element list; for trendId "abc" the request carries
        // trendsIds = ["abc"].
        val param = DeleteDraftParam().apply {
            trendsIds = arrayListOf(trendId)
        }
        CommunityNetApi.deleteDraft(param)
            .transformerThread()
            .onErrorReturn { toDelDraftErrorResponse(it) }
            .doOnNext {
                onDelDraftResponse(
                    this@DraftListViewModel,
                    uiPos,
                    it
                )
            }
            .subscribe()
    }

}
