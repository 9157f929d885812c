/*
 * Fetches one live session's detail and deletes a session by its number, posting each outcome to
 * its own SingleLiveEvent.
 */
package com.norvozo.module_live.viewmodel

import android.app.Application
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.entity.result.LiveDetailResult
import com.norvozo.module_live.net.LiveNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class LiveDetailViewModel(application: Application) : BaseViewModel(application) {


    val liveDetail = SingleLiveEvent<LiveDetail?>()
    val liveDelete = SingleLiveEvent<Boolean>()

    /**
     * Posts the succeed() result as it is, so observers get false both for a server-side failure
     * and for a network error mapped through eResponse.
     */
    fun deleteLive(liveSessionNo:String){
        LiveNetApi.delLive(liveSessionNo)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
               liveDelete.postValue(it.succeed())
            }
            .subscribe()
    }

    /**
     * A failed or errored request posts null, so observers of liveDetail must treat null as a
     * failed load.
     */
    fun reqLiveDetail(liveSessionNo: String) {
        LiveNetApi.reqLiveDetail(liveSessionNo)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                liveDetail.postValue(
                    if (it.succeed()) {
                        it.body()?.data
                    } else {
                        null
                    }
                )
            }
            .subscribe()
    }

}
