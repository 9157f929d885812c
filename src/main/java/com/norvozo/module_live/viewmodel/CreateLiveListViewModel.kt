/*
 * Runs the network calls behind a created-live list and posts each result to one of three
 * SingleLiveEvent fields that the screen observes. Every request uses the same chain: call
 * LiveNetApi, apply transformerThread, turn any error into a response with eResponse so the
 * handler still runs, then subscribe. Progress is shown before the state check and the end call.
 * The end handler hides it on every outcome, but the state-check handler hides it only when
 * succeed(true) fails. showConfirmEndDialog is a separate helper that runs the caller's action
 * from the right-hand button.
 */
package com.norvozo.module_live.viewmodel

import android.app.Activity
import android.app.Application
import com.norvozo.module_live.entity.param.CheckLiveStateRequestParam
import com.norvozo.module_live.entity.param.ReqCreateLiveListParam
import com.norvozo.module_live.entity.result.CheckLiveStateResult
import com.norvozo.module_live.entity.result.CreateLiveData
import com.norvozo.module_live.entity.result.CreateLiveList
import com.norvozo.module_live.entity.result.CreateLiveListResult
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.LiveTimeDurationRequestParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import kotlin.Pair
import retrofit2.Response
import com.tool.common.entity.result.LiveTimeDurationResult

class CreateLiveListViewModel(application: Application) : BaseViewModel(application) {
    val liveListLiveData = SingleLiveEvent<CreateLiveList>()//直播列表
    /**
     * The first value is the session status of the first list entry, or null. The second is the
     * row the check was made for, so the observer knows which item it belongs to.
     */
    val checkLiveStateLiveData = SingleLiveEvent<Pair<String?, CreateLiveData>>()//查询单个直播状态
    val setLiveEndStateLiveData = SingleLiveEvent<String>()//设置单个直播结束

    //查询单个直播状态
    fun checkLiveState(param: CheckLiveStateRequestParam, itemBean: CreateLiveData) {
        showProgress()
        LiveNetApi.checkLiveState(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<CheckLiveStateResult> ->
                onCheckLiveStateResponse(
                    response,
                    itemBean
                )
            }
            .subscribe()
    }

    private fun onCheckLiveStateResponse(response: Response<CheckLiveStateResult>, itemBean: CreateLiveData) {
        if (response.succeed(true)) {
            val data = response.body()
            val list = data?.data?.list
            // The count check covers an empty list. For example, an empty or missing list gives a
            // null status, which is still posted together with itemBean.
            val sessionStatus =
                if (LList.getCount(list) > 0 && list != null) list[0]?.sessionStatus else null
            checkLiveStateLiveData.postValue(Pair(sessionStatus, itemBean))
        } else {
            hideProgress()
        }
    }

    //直播列表
    fun reqList(param: ReqCreateLiveListParam) {
        LiveNetApi.reqCreateLiveList(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<CreateLiveListResult> -> onReqListResponse(response) }
            .subscribe()
    }

    private fun onReqListResponse(response: Response<CreateLiveListResult>) {
        // A failed response posts null, so observers get an event on both outcomes and must handle
        // a null list.
        liveListLiveData.postValue(if (response.succeed()) response.body()?.data else null)
    }

    //结束直播
    fun setLiveEnd(param: LiveTimeDurationRequestParam) {
        showProgress()
        LiveNetApi.setLiveEnd(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<LiveTimeDurationResult> -> onSetLiveEndResponse(response, param) }
            .subscribe()
    }

    private fun onSetLiveEndResponse(response: Response<LiveTimeDurationResult>, param: LiveTimeDurationRequestParam) {
        hideProgress()
        // Posts only on success. The session number comes from the request, not the response, so
        // it always names the live that was asked to end.
        if (response.succeed(false)) {
            setLiveEndStateLiveData.postValue(param.liveSessionNo);
        }
    }

    //弹出确认结束框
    fun showConfirmEndDialog(mActivity: Activity, confirmClickAction: Action0?) {
        val dialog = ConfirmDialog(mActivity)
        dialog.setContent("确认结束？结束后不可恢复直播。")
        dialog.setBtn("取消", "确认")
        dialog.setLeftClickAction { dialog.dismiss() }
        dialog.setRightClickAction {
            // If confirmClickAction is null, the right button does nothing.
            confirmClickAction?.call()
        }
        dialog.show()
    }
}
