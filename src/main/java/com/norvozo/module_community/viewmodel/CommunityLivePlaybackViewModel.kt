/*
 * Fetches two independent lists for live playback: the group list and a page of playback items.
 * Each public method starts its own request and converts thrown errors into an error Response
 * through its own helper. It then passes the result to a matching handler, which posts the
 * payload, or null, into its own SingleLiveEvent. The two flows share no state, so they can be
 * called in either order.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application
import com.norvozo.module_community.entity.param.LivePlaybackListRequestParam
import com.norvozo.module_community.entity.result.CommunityLivePlaybackGroupBean
import com.norvozo.module_community.entity.result.CommunityLivePlaybackGroupResult
import com.norvozo.module_community.entity.result.CommunityLivePlaybackListData
import com.norvozo.module_community.entity.result.CommunityLivePlaybackListResult
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class CommunityLivePlaybackViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds data.list from the group response; it is null on failure or when the body, data or
     * list is missing.
     */
    val groupList = SingleLiveEvent<List<CommunityLivePlaybackGroupBean>?>()
    /**
     * Holds the whole data object of a playback page response, and is null under the same
     * conditions.
     */
    val playbackListData = SingleLiveEvent<CommunityLivePlaybackListData?>()

    companion object {
        private fun toGroupErrorResponse(it: Throwable): Response<CommunityLivePlaybackGroupResult> {
            return eResponse<CommunityLivePlaybackGroupResult>(it)
        }

        private fun onGroupListResponse(
            viewModel: CommunityLivePlaybackViewModel,
            response: Response<out BaseModel>
        ) {
            // Unlike the handlers in the other view models here, both handlers in this class call
            // succeed() without an argument.
            val isSucceed = response.succeed()
            viewModel.groupList.postValue(
                if (isSucceed) {
                    (response.body() as CommunityLivePlaybackGroupResult?)?.data?.list
                } else null
            )
        }

        private fun toPlaybackErrorResponse(it: Throwable): Response<CommunityLivePlaybackListResult> {
            return eResponse<CommunityLivePlaybackListResult>(it)
        }

        private fun onPlaybackListResponse(
            viewModel: CommunityLivePlaybackViewModel,
            response: Response<out BaseModel>
        ) {
            val isSucceed = response.succeed()
            viewModel.playbackListData.postValue(
                if (isSucceed) {
                    (response.body() as CommunityLivePlaybackListResult?)?.data
                } else null
            )
        }

    }

    fun getPlaybackList(reqParam: LivePlaybackListRequestParam) {
        // Errors become a CommunityLivePlaybackListResult error response, so observers of
        // playbackListData receive null rather than no emission at all.
        CommunityNetApi.getLivePlaybackList(reqParam)
            .transformerThread()
            .onErrorReturn { toPlaybackErrorResponse(it) }
            .doOnNext {
                onPlaybackListResponse(
                    this@CommunityLivePlaybackViewModel,
                    it
                )
            }
            .subscribe()
    }

    fun getGroupList() {
        // Takes no parameters; each call issues a fresh request and posts a new value to
        // groupList.
        CommunityNetApi.getLivePlaybackGroup()
            .transformerThread()
            .onErrorReturn { toGroupErrorResponse(it) }
            .doOnNext {
                onGroupListResponse(
                    this@CommunityLivePlaybackViewModel,
                    it
                )
            }
            .subscribe()
    }

}
