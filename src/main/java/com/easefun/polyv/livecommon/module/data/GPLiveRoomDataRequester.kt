/*
 * Wraps the live-room network calls of PolyvNetApi for one context and channel config, each as an
 * RxJava chain that is subscribed at once. In every chain, onErrorReturn turns a failure into a
 * response through eResponse, so doOnNext runs for both success and error and any loading dialog
 * is always closed. Callers get results only through Action1/Action2 callbacks. Calls that block
 * the UI share one loading dialog through showLoading and cancelLoading.
 */
package com.easefun.polyv.livecommon.module.data

import android.app.Dialog
import android.content.Context

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig
import com.easefun.polyv.livecommon.module.utils.LoadingDialogUtils
import com.easefun.polyv.livecommon.net.PolyvNetApi
import com.tool.common.entity.AttentionCompanyBean
import com.tool.common.entity.param.BindPolyvSessionIdRequestParam
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.param.LiveTimeDurationRequestParam
import com.tool.common.entity.param.LiveViewerCountRequestParam
import com.tool.common.entity.result.BindPolyvSessionIdData
import com.tool.common.entity.result.BindPolyvSessionIdResult
import com.tool.common.entity.result.LiveRoomConfig
import com.tool.common.entity.result.LiveRoomConfigResult
import com.tool.common.entity.result.LiveSceneDetailData
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.entity.result.LiveViewerCountData
import com.tool.common.entity.result.LiveViewerCountResult
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2

import org.greenrobot.eventbus.EventBus

class GPLiveRoomDataRequester(val context: Context, val config: PLVLiveChannelConfig) {

	/**
	 * The single loading dialog shared by every blocking request; null when nothing is shown.
	 */
	private var mProgressDialog: Dialog? = null

	fun getLiveViewerCount(
		param: LiveViewerCountRequestParam,
		resultAction: Action2<Boolean, LiveViewerCountData?>
	) {
		// The same request param type serves both count queries: "1" here and "0" for the entry
		// upload.
		param.queryType = "1"
		PolyvNetApi.getLiveViewerCount(param).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
				// resultAction is called only on success, and always with true, so on failure the
				// caller hears nothing.
				if (it.succeed(needFailHint = false)) {
					val response = it.body()
					resultAction.call(true, response?.data)
				}
			}.subscribe()
	}

	fun uploadEnterLiveRoom(
		param: LiveViewerCountRequestParam
	) {
		// The response is not read; the chain only fires the upload.
		param.queryType = "0"
		PolyvNetApi.uploadEnterLiveRoom(param).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
			}.subscribe()
	}

	fun getLiveSceneDetail(
		param: LiveSceneDetailRequestParam,
		resultAction: Action2<Boolean, LiveSceneDetailData?>
	) {
		showLoading()
		PolyvNetApi.getLiveSceneDetail(param).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
				// The dialog is closed before the success check, so it also closes when the
				// request fails.
				cancelLoading()
				if (it.succeed(true)) {
					val response = it.body()
					resultAction.call(true, response?.data)
				}
			}.subscribe()
	}

	fun liveSessionNumberBindSessionId(
		param: BindPolyvSessionIdRequestParam,
		resultAction: Action2<Boolean, BindPolyvSessionIdData>
	) {
		showLoading()
		PolyvNetApi.liveSessionNumberBindSessionId(param).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
				cancelLoading()
				if (it.succeed(true)) {
					val response = it.body()
					resultAction.call(true, response?.data)
				}
			}.subscribe()
	}

	fun liveEnd(
		param: LiveTimeDurationRequestParam
	) {
		showLoading()
		PolyvNetApi.liveEnd(param).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
				cancelLoading()
				// The result of succeed is dropped; no callback exists to receive it.
				it.succeed(true)
			}.subscribe()
	}

	fun reqRoomConfig(liveSessionNo: String, action: Action1<LiveRoomConfig?>) {
		PolyvNetApi.reqRoomConfig(liveSessionNo).transformerThread()
			.onErrorReturn { it.eResponse() }
			.doOnNext {
				// Unlike the other methods, action is always called: with the body data on
				// success, or null on failure. This local config hides the class's config
				// property.
				val config = if (it.succeed(false)) {
					it.body()?.data
				} else null
				action.call(config)
			}.subscribe()
	}

	//关注
	fun addFavorited(orgId: String?, source_id: String?, resultAction: Action2<Boolean, String?>) {
		showLoading()
		PolyvNetApi.favoriteCompanyAdd(orgId, source_id).transformerThread()
			.onErrorReturn {
				it.eResponse()
			}
			.doOnNext {
				cancelLoading()
				// On success the caller is told first, then the change is broadcast to EventBus
				// subscribers.
				if (it.succeed(true, "关注失败")) {
					resultAction.call(true, orgId)
					postCompanyFavorite(orgId, true)
				}
			}.subscribe()
	}

	//取消关注
	fun cancelFavorited(
		orgId: String?,
		source_id: String?,
		resultAction: Action2<Boolean, String?>
	) {
		showLoading()
		PolyvNetApi.favoriteCompanyCancel(orgId, source_id).transformerThread()
			.onErrorReturn { it.eResponse() }
			.doOnNext {
				cancelLoading()
				if (it.succeed(true, "取消失败")) {
					resultAction.call(true, orgId)
					postCompanyFavorite(orgId, false)
				}
			}.subscribe()
	}

	private fun postCompanyFavorite(orgId: String?, isAttention: Boolean) {
		// A null orgId sends no event, though the callback above has already run.
		if (orgId != null) {
			EventBus.getDefault().post(EventManager.CompanyAttention(AttentionCompanyBean().also {
				it.orgId = orgId
				it.isAttention = isAttention
			}))
		}
	}

	private fun showLoading(message: String = "数据加载中...") {
		// Any earlier dialog is dismissed and dropped first, so two overlapping requests share one
		// dialog, and whichever response comes back first closes it for both.
		if (mProgressDialog != null) {
			if (mProgressDialog != null && mProgressDialog!!.isShowing) {
				mProgressDialog?.dismiss()
			}
			mProgressDialog = null
		}
		mProgressDialog = LoadingDialogUtils.createLoadingDialog(context, message, true)
		// The dialog cannot be closed by tapping outside it; the third argument to
		// createLoadingDialog is passed as true.
		mProgressDialog?.setCanceledOnTouchOutside(false)
		mProgressDialog?.show()
	}

	/**
	 * Public, so callers can also close the dialog; it is safe to call when nothing is shown,
	 * because the null check makes it do nothing.
	 */
	fun cancelLoading() {
		if (mProgressDialog != null) {
			if (mProgressDialog != null && mProgressDialog!!.isShowing) {
				mProgressDialog?.dismiss()
			}
			mProgressDialog = null
		}
	}

}
