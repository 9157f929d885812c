/*
 * Loads the live-center screen's data through LiveNetApi and hands it to observers through two
 * SingleLiveEvent fields. refreshData sends three requests as one batch and posts a single Triple
 * of info, date and list data. reqMorePage fetches another list page on its own and posts it to a
 * separate event, so paging never overwrites the refresh result.
 */
package com.norvozo.module_live.viewmodel

import android.app.Application
import com.norvozo.module_live.entity.param.LiveCenterDateInfoParam
import com.norvozo.module_live.entity.param.LiveCenterListParam
import com.norvozo.module_live.entity.result.LiveCenterDate
import com.norvozo.module_live.entity.result.LiveCenterDateResult
import com.norvozo.module_live.entity.result.LiveCenterInfo
import com.norvozo.module_live.entity.result.LiveCenterInfoResult
import com.norvozo.module_live.entity.result.LiveCenterList
import com.norvozo.module_live.entity.result.LiveCenterListResult
import com.norvozo.module_live.net.LiveNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class LiveCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Slots follow request order (info, date, list); each slot is null when its own request
     * failed, whatever happened to the other two.
     */
    val liveCenterDateLiveData = SingleLiveEvent<Triple<LiveCenterInfo?, LiveCenterDate?, LiveCenterList?>>()

    val morePageLiveData = SingleLiveEvent<LiveCenterList?>()


    fun refreshData(
        dateParam: LiveCenterDateInfoParam,
        listParam: LiveCenterListParam
    ) {
        // All three results reach one callback and are checked one by one, so a single failure
        // hides only its own slot: r2 false with r1 and r3 true posts Triple(info, null, list).
        NetUtils.httpPostBatch3(
            LiveNetApi.reqLiveCenterInfo(),
            LiveNetApi.reqLiveCenterDateInfo(dateParam),
            LiveNetApi.reqLiveCenterSessionList(listParam)
        ) { bean ->
            val r1 = bean.response1.succeed(false) // 直播信息
            val r2 = bean.response2.succeed(false)
            val r3 = bean.response3.succeed(false)

            // Each callback posts exactly one Triple, even when all three fail, which gives
            // Triple(null, null, null).
            liveCenterDateLiveData.postValue(
                Triple(
                    if (r1) bean.response1.body()?.data else null,
                    if (r2) bean.response2.body()?.data else null,
                    if (r3) bean.response3.body()?.data else null
                )
            )
        }
    }

    /**
     * onErrorReturn turns a thrown error into a response through eResponse, so doOnNext still runs
     * and posts null instead of the stream ending in an error.
     */
    fun reqMorePage(listParam: LiveCenterListParam) {
        LiveNetApi.reqLiveCenterSessionList(listParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                morePageLiveData.postValue(if (it.succeed(false)) {
                    it.body()?.data
                } else {
                    null
                })
            }
            .subscribe()
    }
}
