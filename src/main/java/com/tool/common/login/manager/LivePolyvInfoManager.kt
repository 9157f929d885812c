/*
 * Supplies the live playback parameters (app_id, app_secret and app_user_id) to a callback. It
 * reads them from memory, then from persisted storage, and asks the server only when the entry is
 * missing or any of the three is empty. A request shows the shared loading dialog and calls
 * NetApi.reqLaunchModel(0) through transformerThread. handleResponse then dismisses the dialog and
 * either stores the info through setLivePolyvInfo and passes it on, or passes null and may show a
 * toast. The singleton holds both the cached info and the single dialog.
 */
package com.tool.common.login.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tool.common.R
import com.tool.common.entity.LaunchModelResult
import com.tool.common.entity.LivePolyvInfo
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.AppRouterService
import com.tool.common.storage.config.Pickles
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog
import retrofit2.Response

/**
 * @description ：直播播放信息
 */
class LivePolyvInfoManager private constructor() {

    companion object {

        private val instance: LivePolyvInfoManager = SingletonHolder.manager

        //持久化参数标识
        private const val PICKLE_KEY = "live_polyv_info"

        val ins: LivePolyvInfoManager
            get() = instance
    }

    private object SingletonHolder {
        val manager = LivePolyvInfoManager()
    }

    /**
     * Only setLivePolyvInfo assigns this, so it never holds an entry with an empty id, secret or
     * user id.
     */
    private var livePolyvInfo: LivePolyvInfo? = null

    private var loadingDialog: MiniLoadingDialog? = null

    /**
     * Memory comes first. The persisted entry is not copied into the field here, so until a set
     * happens every call reads storage again.
     */
    private fun readLivePolyvInfo(): LivePolyvInfo? {
        return livePolyvInfo ?: Pickles.getDefaultPickle().get(PICKLE_KEY, LivePolyvInfo::class.java)
    }

    private fun requestLivePolyvInfo(activity: Activity, resultAction: Action1<LivePolyvInfo>, showEmptyTip: Boolean) {
        showLoading(activity)
        // onErrorReturn turns a failure into a Response, so doOnNext still runs and the dialog is
        // still dismissed. The returned subscription is not kept.
        NetApi.reqLaunchModel(0)
                .transformerThread()
                .onErrorReturn { onRequestError(it) }
                .doOnNext { handleResponse(resultAction, showEmptyTip, it) }
                .subscribe()
    }

    private fun onRequestError(e: Throwable): Response<LaunchModelResult> {
        return e.eResponse<LaunchModelResult>()
    }

    private fun handleResponse(resultAction: Action1<LivePolyvInfo>, showEmptyTip: Boolean, it: Response<LaunchModelResult>) {
        cancelLoading()
        if (it.succeed(true)) {
            val result = it.body()
            val data = result?.data
            // Info is used only for a logged-in user. If the router service is absent, the
            // comparison with true fails and the empty path runs.
            if (data != null && (AppRouterService.getAppRouterService()?.isLogin() == true)) {
                val livePolyvInfo = data.live_polyv_info
                if (livePolyvInfo != null) {
                    // setLivePolyvInfo ignores the info if any of the three fields is empty, but
                    // it is still handed to the callback below.
                    instance.setLivePolyvInfo(livePolyvInfo)
                    resultAction.call(livePolyvInfo)
                    return
                }
            }
        }
        // Every unsuccessful path reaches this point (failed response, no data, not logged in, or
        // no info), and the callback then receives null.
        resultAction.call(null)
        if (showEmptyTip) {
            ToastUtils.show("未获取到播放参数")
        }
    }

    fun cancelLoading() {
        DialogUtils.safeDismiss(loadingDialog)
        loadingDialog = null
    }

    /**
     * 获取直播播放信息
     * @param showEmptyTip 是否提示空
     */
    fun getLivePolyvInfo(activity: Activity, resultAction: Action1<LivePolyvInfo>, showEmptyTip: Boolean = true) {
        val livePolyvInfo = readLivePolyvInfo()
        // For example, a stored entry whose app_secret is empty counts as missing, so the server
        // is asked again.
        if (livePolyvInfo == null
                || TextUtils.isEmpty(livePolyvInfo.app_id)
                || TextUtils.isEmpty(livePolyvInfo.app_secret)
                || TextUtils.isEmpty(livePolyvInfo.app_user_id)) {
            requestLivePolyvInfo(activity, resultAction, showEmptyTip)
        } else {
            resultAction.call(livePolyvInfo)
        }
    }

    fun setLivePolyvInfo(livePolyvInfo: LivePolyvInfo) {
        // An incomplete entry is dropped, so it replaces neither the memory copy nor the stored
        // one.
        if (!TextUtils.isEmpty(livePolyvInfo.app_id) && !TextUtils.isEmpty(livePolyvInfo.app_secret) && !TextUtils.isEmpty(livePolyvInfo.app_user_id)) {
            this.livePolyvInfo = livePolyvInfo
            Pickles.getDefaultPickle().put(PICKLE_KEY, livePolyvInfo)
        }
    }

    fun showLoading(context: Context) {
        showLoading(context, "数据加载中...")
    }

    fun showLoading(context: Context, msg: String) {
        // One dialog is reused until it is dismissed, bound to the context that created it; later
        // calls only update its message.
        if (loadingDialog == null) {
            loadingDialog = MiniLoadingDialog(context, R.style.LoadingDialog, msg)
            // Since it is cancelable, the user can close the dialog, but loadingDialog keeps the
            // reference until cancelLoading runs.
            loadingDialog?.setCancelable(true)
        } else {
            loadingDialog?.updateMessage(msg)
        }
        DialogUtils.safeShow(loadingDialog)
    }
}
