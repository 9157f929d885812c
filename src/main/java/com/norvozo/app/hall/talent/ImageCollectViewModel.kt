/*
 * Runs the network requests for the favorite-image screen and reports results through two
 * SingleLiveEvents. onErrorReturn turns errors into a response, so doOnNext handles failures as
 * well and subscribe needs no error handler.
 */
package com.norvozo.app.hall.talent

import android.app.Application
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.FavoriteImageList
import com.tool.common.entity.FavoriteImageListParam
import com.tool.common.entity.FavoriteImageListResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class ImageCollectViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Posts the page data on success and null on failure. The activity treats null the same as an
     * empty page.
     */
    val imageListLiveData = SingleLiveEvent<FavoriteImageList>()
    /**
     * Carries the cancelled favorite's id on success and 0 on failure.
     */
    val cancelCollect = SingleLiveEvent<Int>()

    fun reqCancelCollect(id: Int) {
        transformerThread(NetApi.favoriteImageCancel(id))
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(failHintStr = "请求失败")) {
                    // postValue lets the result be delivered from any thread. The observer removes
                    // the item and shows a toast only for a positive id.
                    cancelCollect.postValue(id)
                } else {
                    cancelCollect.postValue(0)
                }
            }
            .subscribe()
    }

    fun reqData(param: FavoriteImageListParam) {
        transformerThread(NetApi.getFavoriteImageList(param))
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                var data: FavoriteImageList? = null
                if (it.succeed(failHintStr = "请求失败")) {
                    data = it.body()?.data
                }
                // The value is posted whether the request failed or succeeded, so the activity
                // always finishes its refresh or load-more.
                imageListLiveData.postValue(data)
            }
            .subscribe()
    }
}
