/*
 * Backs the community live list screen. It loads pages of audience live sessions, toggles a
 * reservation for a session, and opens watch or playback pages through LiveRouterService. Both
 * network methods take the same path: the request, then error-to-Response conversion, then a
 * companion handler that posts into a SingleLiveEvent. reservationLive shows a progress indicator
 * before its request, and the reservation handler hides it when any response arrives, whether a
 * real one or a converted error.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Activity
import android.app.Application
import com.norvozo.module_community.entity.param.AudienceLiveListRequestParam
import com.norvozo.module_community.entity.result.CommunityLiveListResult
import com.norvozo.module_community.model.LiveListModel
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.util.ToastUtils
import retrofit2.Response

class CommunityLiveViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Posted after every list request. It carries the success flag and the requested page number
     * along with the data, so observers can match a result to its page even when the call failed.
     */
    val liveListLiveData = SingleLiveEvent<LiveListModel>()
    /**
     * Posted only when a reservation call succeeds.
     */
    val reservationLiveLiveData = SingleLiveEvent<Pair<String?/*直播场次号*/, String?/*操作:预定或取消*/>>()

    companion object {
        private fun toAudienceErrorResponse(it: Throwable): Response<CommunityLiveListResult> {
            return eResponse<CommunityLiveListResult>(it)
        }

        private fun onAudienceListResponse(
            viewModel: CommunityLiveViewModel,
            reqParam: AudienceLiveListRequestParam,
            response: Response<out BaseModel>
        ) {
            val isSucceed = response.succeed(true)
            // The body is read whatever the outcome, but it is passed on only when isSucceed is
            // true.
            val respData = (response.body() as CommunityLiveListResult?)?.data
            viewModel.liveListLiveData.postValue(
                LiveListModel(isSucceed, reqParam.pageNum, if (isSucceed) respData else null)
            )
        }

        private fun toReservationErrorResponse(it: Throwable): Response<ReservationLiveResult> {
            return eResponse<ReservationLiveResult>(it)
        }

        private fun onReservationResponse(
            viewModel: CommunityLiveViewModel,
            reqParam: ReservationLiveRequestParam,
            response: Response<out BaseModel>
        ) {
            // Hidden before any check, so the indicator clears on both success and failure.
            viewModel.hideProgress()
            val isSucceed = response.succeed(true)
            val data = (response.body() as ReservationLiveResult?)?.data
            if (isSucceed) {
                // Status 0 and status 1 each show their own toast; any other status shows no toast
                // but is still posted below.
                if (data?.appointmentStatus == "0") {
                    ToastUtils.show("取消预约")
                } else if (data?.appointmentStatus == "1") {
                    ToastUtils.show("预约成功，开播后将通过示例平台站内信提醒")
                }
                // The session number comes from the request rather than the response, so observers
                // can find the affected row even if the response omits it.
                viewModel.reservationLiveLiveData.postValue(Pair(reqParam.liveSessionNo, data?.appointmentStatus))
            }
        }

    }

    fun jumpToWatchLivePage(activity: Activity, itemBean: CommunityLiveBean) {
        // Does nothing when no LiveRouterService is available.
        LiveRouterService.getService()?.startWatchLivePage(activity, itemBean.liveSessionNo)
    }

    fun jumpToWatchPlayBackPage(activity: Activity, itemBean: CommunityLiveBean) {
        // Passes the session number together with channelCode and polyReplayId from the same bean,
        // forwarding them unchecked.
        LiveRouterService.getService()?.startWatchPlaybackPage(
            activity,
            itemBean.liveSessionNo,
            itemBean.channelCode,
            itemBean.polyReplayId
        )
    }

    fun getAudienceLiveList(reqParam: AudienceLiveListRequestParam) {
        CommunityNetApi.getAudienceLiveList(reqParam)
            .transformerThread()
            .onErrorReturn { toAudienceErrorResponse(it) }
            .doOnNext {
                onAudienceListResponse(
                    this@CommunityLiveViewModel,
                    reqParam,
                    it
                )
            }
            .subscribe()
    }

    fun reservationLive(reqParam: ReservationLiveRequestParam) {
        // Must be paired with hideProgress in onReservationResponse; converting errors into a
        // Response makes sure that handler runs.
        showProgress()
        CommunityNetApi.reservationLive(reqParam)
            .transformerThread()
            .onErrorReturn { toReservationErrorResponse(it) }
            .doOnNext {
                onReservationResponse(
                    this@CommunityLiveViewModel,
                    reqParam,
                    it
                )
            }
            .subscribe()
    }

}
