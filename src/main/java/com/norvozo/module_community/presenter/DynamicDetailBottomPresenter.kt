/*
 * Sends praise and collect requests for a dynamic and reports only confirmed outcomes to
 * observers. Each public method builds an Rx chain on CommunityNetApi whose errors onErrorReturn
 * turns into a Response through eResponse, so the response handler runs after a failed call as
 * well as after a reply. The handler picks a failure tip from the caller's flag. When succeed
 * returns true, it posts that same flag to the matching SingleLiveEvent, so an observer learns
 * which state the request set. The context is used only by the two loading helpers.
 */
package com.norvozo.module_community.presenter

import com.tool.common.entity.BaseModel
import android.content.Context
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicCollectParam
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class DynamicDetailBottomPresenter(val context: Context) {

    /**
     * Receives isCollect after a collect or uncollect request succeeds, and
     * clickPraiseDynamicLiveData likewise receives isClickPraise; nothing is posted on failure.
     */
    val collectDynamicLiveData = SingleLiveEvent<Boolean>()
    val clickPraiseDynamicLiveData = SingleLiveEvent<Boolean>()

    fun clickPraiseDynamic(reqParam: DynamicClickPraiseParam, isClickPraise: Boolean) {
        CommunityNetApi.clickPraiseDynamic(reqParam).transformerThread()
                .onErrorReturn { praiseErrorResponse(it) }
                .doOnNext { response -> handleClickPraiseResponse(isClickPraise, response) }
                .subscribe()
    }

    private fun <T> praiseErrorResponse(it: Throwable): Response<T> = eResponse(it)


    /**
     * The flag only chooses which failure tip goes to succeed and which value is posted; what the
     * request does is set by the param the caller built.
     */
    private fun handleClickPraiseResponse(isClickPraise: Boolean, response: Response<out BaseModel>) {
        val clickPraiseShowTipsMessage = if (isClickPraise) {
            "点赞失败"
        } else {
            "取消点赞失败"
        }
        if (response.succeed(true, clickPraiseShowTipsMessage)) {
            clickPraiseDynamicLiveData.postValue(isClickPraise)
        }
    }

    fun collectDynamic(reqParam: DynamicCollectParam, isCollect: Boolean) {
        CommunityNetApi.collectDynamic(reqParam)
                .transformerThread()
                .onErrorReturn { collectErrorResponse(it) }
                .doOnNext {
                    handleCollectResponse(isCollect, it)
                }
                .subscribe()
    }

    private fun <T> collectErrorResponse(it: Throwable): Response<T> = eResponse(it)

    private fun handleCollectResponse(isCollect: Boolean, response: Response<out BaseModel>) {
        val collectOrUnCollectTipsMessage = if (isCollect) {
            "收藏失败"
        } else {
            "取消收藏失败"
        }
        if (response.succeed(true, collectOrUnCollectTipsMessage)) {
            collectDynamicLiveData.postValue(isCollect)
        }
    }

    /**
     * Both loading helpers do nothing unless context is a BaseActivity.
     */
    private fun hideLoading() {
        val activity = context
        if (activity !is BaseActivity) {
            return
        } else {
            activity.cancelLoading()
        }
    }

    private fun showLoading2() {
        val activity = context
        if (activity !is BaseActivity) {
            return
        } else {
            activity.showLoading()
        }
    }

}
