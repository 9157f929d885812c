/*
 * Implements LiveRouterService under a router path so other modules can open live pages. The watch
 * and playback entry points both fetch session details through LiveNetApi.getLiveSceneDetail, turn
 * any stream error into a response with eResponse, and branch in doOnNext. On success,
 * LivePolyvInfoManager supplies credentials and WatchLiveManager opens the page. Code -68 opens an
 * empty page built from error_info, and any other failure shows a toast. One loadingDialog field
 * is shown before each request and dismissed when its response arrives.
 */
package com.norvozo.module_live.export

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.manager.WatchLiveManager
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.module_live.utils.LiveUtils
import com.norvozo.util_base_module.func.Action0
import com.tool.common.R
import com.tool.common.entity.LivePolyvInfo
import com.tool.common.entity.jump.LiveEndJumpParam
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.login.manager.LivePolyvInfoManager
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

@Route(path = "/live_module/service")
class LiveRouterProvider : LiveRouterService {
    /**
     * Only one dialog is tracked: showLoading dismisses any earlier one before replacing it, and
     * cancelLoading dismisses whichever one is current.
     */
    private var loadingDialog: MiniLoadingDialog? = null

    override fun checkLiveAuth(successAction: Action1<Boolean>?, isShowToast: Boolean, errorAction: Action0?) {
        LiveUtils.checkLiveAuth(successAction,isShowToast,errorAction)
    }

    override fun starLiveEndPage(jumpParam: LiveEndJumpParam) {
        PageJumpManager.Live.openLiveEndPage(jumpParam)
    }

    /**
     * Session details come first. fetchLiveDetail calls back only on a successful response whose
     * status is not finished, and the callback passes channelCode on as the channel id.
     */
    override fun startWatchLivePage(activity: Activity, liveSessionNo: String?) {
        fetchLiveDetail(liveSessionNo, Action2 { liveSessionNo1, channelId ->
            checkWatchLivePage(activity, liveSessionNo1, channelId)
        })
    }

    /**
     * Here the caller supplies channelId and vid. The detail response only chooses between
     * playback, the error page and a toast, and its status is not checked.
     */
    override fun startWatchPlaybackPage(activity: Activity, liveSessionNo: String?, channelId: String?, vid: String?) {
      showLoading(activity)
        val param = LiveSceneDetailRequestParam()
        param.liveSessionNo = liveSessionNo
        transformerThread(LiveNetApi.getLiveSceneDetail(param))
            .onErrorReturn {
                eResponse(
                    it
                )
            }.doOnNext {
                cancelLoading()
                val success = succeed(it)
                if (success) {
                   // Credentials arrive through a callback, so the playback page opens only when
                   // it fires, and app_id, app_secret and app_user_id may be null.
                   LivePolyvInfoManager.ins.getLivePolyvInfo(activity, Action1<LivePolyvInfo> { info ->
                       WatchLiveManager().initManager().startWatchPlaybackPage(liveSessionNo, info?.app_id, info?.app_secret, info?.app_user_id, channelId,vid)
                   })
                } else {
                    // Code -68 is kept apart from other failures: instead of a toast, an empty
                    // page opens with the content, button text and button link taken from
                    // data.error_info.
                    if (it.body() != null && (it.body() as LiveSceneDetailResult).code == -68) {
                        val body1 = it.body()
                        val data1 = body1?.data
                        val errorInfo = data1?.error_info
                        PageJumpManager.GuoPin.openEmptyPage("星河在线",errorInfo?.content,errorInfo?.btn_text,errorInfo?.btn_link)
                    } else {
                        // The message falls back from the body's msg to the raw error body text,
                        // then to a fixed default. For example, a null body with an error body
                        // shows that error text.
                        val msg = (it.body()?.msg
                            ?: it.errorBody()?.string()) ?: "请求失败"
                        // An empty msg shows no toast at all.
                        if (msg.isNotEmpty()) {
                            ToastUtils.show(msg)
                        }
                    }

                }
            }.subscribe()
    }


    /**
     * 直播场次详情
     */
    private fun fetchLiveDetail(liveSessionNo: String?,liveDetailAction: Action2<String?, String?>) {
        // The dialog attaches to whichever activity is on top, not to one the caller gives.
        val topActivity = ActivityTaskManager.get().topActivity
        showLoading(topActivity)
        val param = LiveSceneDetailRequestParam()
        param.liveSessionNo = liveSessionNo
        transformerThread(LiveNetApi.getLiveSceneDetail(param))
            .onErrorReturn {
                eResponse(
                    it
                )
            }.doOnNext { response ->
                cancelLoading()
                if (succeed(response)) {
                    val liveDetailData = response.body()?.data
                    // Status "2" or "3" opens the end page with the fetched detail attached, so a
                    // finished session never reaches the watch page. Any other value, including
                    // null data, goes on to the callback.
                    if (liveDetailData?.liveStreamingStatus == "2" || liveDetailData?.liveStreamingStatus == "3") {
                        //跳转直播结束页
                        val param = LiveEndJumpParam()
                        param.liveSessionNo = liveSessionNo
                        param.liveDetail = liveDetailData
                        PageJumpManager.Live.openLiveEndPage(param)
                    } else {
                        liveDetailAction.call(liveSessionNo, liveDetailData?.channelCode)
                    }
                } else {
                    if (response.body() != null && (response.body() as LiveSceneDetailResult).code == -68) {
                        val body1 = response.body()
                        val data1 = body1?.data
                        val errorInfo = data1?.error_info
                        PageJumpManager.GuoPin.openEmptyPage("星河在线",errorInfo?.content,errorInfo?.btn_text,errorInfo?.btn_link)
                    } else {
                        val msg = (response.body()?.msg
                            ?: response.errorBody()?.string()) ?: "请求失败"
                        if (msg.isNotEmpty()) {
                            ToastUtils.show(msg)
                        }
                    }
                }
            }.subscribe()
    }


    /**
     * Opens the watch page only after credentials return. A fresh WatchLiveManager is built and
     * initialised on each call.
     */
    private fun checkWatchLivePage(context: Activity, liveSessionNo: String?, channelId: String?) {
        LivePolyvInfoManager.ins.getLivePolyvInfo(context, Action1<LivePolyvInfo> {
            WatchLiveManager().initManager()
                .startWatchLivePage(liveSessionNo, it?.app_id, it?.app_secret, it?.app_user_id, channelId)
        })
    }

    fun cancelLoading() {
        DialogUtils.safeDismiss(loadingDialog)
    }

    fun showLoading(context: Context) {
        showLoading(context, "数据加载中...")
    }

    /**
     * The dialog is cancelable, so the user can close it early, and the later cancelLoading then
     * dismisses through safeDismiss.
     */
    fun showLoading(context: Context, msg: String) {
        DialogUtils.safeDismiss(loadingDialog)
        loadingDialog = MiniLoadingDialog(context, R.style.LoadingDialog, msg)
        loadingDialog!!.setCancelable(true)
        DialogUtils.safeShow(loadingDialog)
    }

    /**
     * Nothing is set up here, and no method depends on init having run.
     */
    override fun init(context: Context?) {
    }
}
