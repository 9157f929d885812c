/*
 * Loads the scene detail of a live room, shows a progress indicator while the request runs and
 * posts the returned data to liveSceneDetailLiveData.
 */
package com.norvozo.module_live.viewmodel

import android.app.Application
import com.norvozo.module_live.net.LiveNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.result.LiveSceneDetailData
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class LiveEndViewModel(application: Application) : BaseViewModel(application) {
    val liveSceneDetailLiveData = SingleLiveEvent<LiveSceneDetailData?>()
    val liveTimeDurationLiveData = SingleLiveEvent<Int>()

    /**
     * 获取直播间场景详情
     */
    fun getLiveSceneDetail(param: LiveSceneDetailRequestParam){
        // hideProgress runs in doOnNext, which also runs for errors because onErrorReturn turns
        // them into a response, so the indicator is hidden either way.
        showProgress()
        LiveNetApi.getLiveSceneDetail(param)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                // On failure nothing is posted, so observers only hear about successful loads.
                if (it.succeed(true)){
                    liveSceneDetailLiveData.postValue(it.body()?.data)
                }
            }
            .subscribe()
    }
}
