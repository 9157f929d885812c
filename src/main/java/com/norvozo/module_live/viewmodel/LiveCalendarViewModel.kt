/*
 * Loads the live calendar and toggles reservations for single sessions, reporting each result
 * through a SingleLiveEvent. Both requests turn errors into responses with eResponse, so their
 * handlers run whether or not the call failed. The calendar handler always posts, pairing the
 * success flag with the data. The reservation handler hides progress, shows a toast chosen by the
 * returned appointment status, and posts only on success.
 */
package com.norvozo.module_live.viewmodel

import android.app.Application
import com.norvozo.module_live.entity.param.LiveCalendarListRequestParam
import com.norvozo.module_live.entity.result.LiveCalendarListData
import com.norvozo.module_live.entity.result.LiveCalendarListResult
import com.norvozo.module_live.net.LiveNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import kotlin.Pair
import retrofit2.Response

class LiveCalendarViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The first value is whether succeed(true) passed. The second is the calendar data, forced to
     * null when it did not pass.
     */
    val liveCalendarListLiveData = SingleLiveEvent<Pair<Boolean, LiveCalendarListData?>>()//直播日历-列表
    /**
     * The first value is the requested session number and the second is the appointment status the
     * server returned.
     */
    val reservationLiveLiveData = SingleLiveEvent<Pair<String?, String?>>()//直播预约

    //直播日历-列表
    fun getLiveCalendarList(reqParam: LiveCalendarListRequestParam) {
        LiveNetApi.getLiveCalendarList(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<LiveCalendarListResult> -> onLiveCalendarListResponse(response) }
            .subscribe()
    }

    private fun onLiveCalendarListResponse(response: Response<LiveCalendarListResult>) {
        val isSuccess = response.succeed(true)
        val data = response.body()
        liveCalendarListLiveData.postValue(Pair(isSuccess, if (isSuccess) data?.data else null))
    }

    //直播预约
    fun reservationLive(reqParam: ReservationLiveRequestParam) {
        showProgress()
        LiveNetApi.reservationLive(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<ReservationLiveResult> -> onReservationLiveResponse(response, reqParam) }
            .subscribe()
    }

    private fun onReservationLiveResponse(
        response: Response<ReservationLiveResult>,
        reqParam: ReservationLiveRequestParam
    ) {
        hideProgress()
        val isSuccess = response.succeed(true)
        val data = response.body()
        // On failure nothing is posted and no toast is shown from here; progress was already
        // hidden above.
        if (isSuccess) {
            // A status of "0" shows the cancel toast and "1" the booked toast. Any other value, or
            // null, shows no toast but is still posted.
            if (data?.data?.appointmentStatus == "0") {
                ToastUtils.show("取消预约")
            } else if (data?.data?.appointmentStatus == "1") {
                ToastUtils.show("预约成功，开播后将通过星河站内信提醒")
            }
            reservationLiveLiveData.postValue(
                Pair(
                    reqParam.liveSessionNo,
                    data?.data?.appointmentStatus
                )
            )
        }
    }

}
