/*
 * Looks up a video's width and height through MediaUtils and posts the outcome to a
 * SingleLiveEvent that the view observes through getFetchVideoWidthAndHeightLiveData.
 */
package com.tool.common.ui.videopreview.viewmodel

import android.app.Application
import android.content.Context
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.ui.videopreview.entity.FetchVideoBean
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.util.MediaUtils

class GPVideoPlayViewModel(application: Application) : BaseViewModel(application) {

    private val fetchVideoResultLiveData = SingleLiveEvent<FetchVideoBean>()

    fun getFetchVideoWidthAndHeightLiveData():SingleLiveEvent<FetchVideoBean> {
        return fetchVideoResultLiveData
    }

    fun fetchVideoWidthAndHeight(context: Context, videoPlayBean: VideoPlayBean) {
        // postValue works whether or not the callback arrives on the main thread; a null result
        // still posts a bean with width and height 0 under the original URL, so a failed lookup
        // still reaches observers.
        MediaUtils.fetchVideoWidthAndHeight(context, videoPlayBean){
            fetchVideoBean ->
            if (fetchVideoBean != null){
                fetchVideoResultLiveData.postValue(FetchVideoBean(videoPlayBean.videoUrl,fetchVideoBean.videoWidth,fetchVideoBean.videoHeight))
            } else {
                fetchVideoResultLiveData.postValue(FetchVideoBean(videoPlayBean.videoUrl,0,0))
            }
        }
    }
}
