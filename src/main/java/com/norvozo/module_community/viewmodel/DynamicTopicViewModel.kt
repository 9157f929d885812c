/*
 * Holds a topic detail screen's state and sends the topic's collect and uncollect requests.
 * collectTopic posts its model only after a successful response. judgeRefreshListWhenExit compares
 * originalMeCollect with the current detail data to decide whether to broadcast a collect state
 * change on EventBus.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import com.norvozo.module_community.entity.param.DynamicCollectParam
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.DynamicTopicDetailModel
import com.norvozo.module_community.model.TopicCollectModel
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.model.TopicCollectStateChangeModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

import org.greenrobot.eventbus.EventBus

class DynamicTopicViewModel(application: Application) : BaseViewModel(application) {
    var topicId: String? = null
    var topicName: String? = null
    var originalMeCollect: Int? = null
    val dynamicTopicDetailLiveData = SingleLiveEvent<DynamicTopicDetailModel?>()
    // 收藏话题
    val collectTopicLiveData = SingleLiveEvent<TopicCollectModel?>()

    /**
     * 收藏/取消收藏
     */
    fun collectTopic(reqParam: DynamicCollectParam, model: TopicCollectModel) {
        // The failure text passed to succeed follows model.isCollect. On failure nothing is
        // posted.
        CommunityNetApi.collectDynamic(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                val success = it.succeed(true, if (model.isCollect) "收藏失败" else "取消收藏失败")
                if (success) {
                    collectTopicLiveData.postValue(model)
                }
            }.subscribe()
    }


    /**
     * Requires both originalMeCollect and the detail data to be non-null; otherwise nothing is
     * posted. Example: an original of 0 and a current meCollect of 1 post an event carrying
     * topicId and 1, while equal values post nothing.
     */
    fun judgeRefreshListWhenExit() {
        val data = dynamicTopicDetailLiveData.value?.data
        val original = originalMeCollect
        if (data != null && original != null && original != data.meCollect) {
            EventBus.getDefault().post(DynamicEventManager.TopicCollectStateChange(TopicCollectStateChangeModel(topicId, data.meCollect)))
        }
    }

}
