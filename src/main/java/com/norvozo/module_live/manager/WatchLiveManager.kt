/*
 * Starts the live and playback viewing screens for a channel by logging in with app credentials
 * and then launching the e-commerce live activity. Call initManager first: it creates the login
 * manager and fills the viewer id, name and avatar from the current user, and the optional setters
 * can then override those values before either start method runs. Each start method checks its
 * arguments, shows one shared loading dialog over the top activity and logs in. The login callback
 * hides the dialog, releases the login manager, stores the account and launches the screen only
 * when the channel type is supported.
 */
package com.norvozo.module_live.manager

import android.content.Context
import android.text.TextUtils

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.plv.foundationsdk.log.PLVCommonLog
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils
import com.tool.common.R
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.DialogUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

import java.util.UUID

class WatchLiveManager {
    /**
     * Created on the first showLoading call and reused after that, so the context from that first
     * call stays with the dialog.
     */
    private var loadingDialog: MiniLoadingDialog? = null
    /**
     * Set only by initManager. It is destroyed after each login attempt and on any rejected
     * argument, but the field itself is not cleared.
     */
    private var loginManager: IPLVSceneLoginManager? = null
    private val logTag = WatchLiveManager::class.java.simpleName
    /**
     * These three stay empty strings until initManager or the matching setter runs.
     */
    private var viewerId: String = ""
    private var viewerName: String = ""
    private var viewerAvatar: String = ""

    private fun destroyLoginManager() {
        loginManager?.destroy()
    }

    /** 取消加载对话框 */
    fun cancelLoading() {
        DialogUtils.safeDismiss(loadingDialog)
    }

    /**
     * The nickname counts only when it is non-empty. Otherwise the name becomes the fixed prefix
     * plus userInfo's user_name. For example, a nickname of "Amy" gives "Amy", while an empty
     * nickname gives the prefix plus the user_name. The id falls back to a random UUID when there
     * is no IM id. Calling this after the setters overwrites what they set.
     */
    fun initManager(): WatchLiveManager {

        loginManager = PLVSceneLoginManager()
        viewerId = UserDataManager.ins.userImId
            ?: UUID.randomUUID()
                .toString()
        val userNickName = UserDataManager.ins.userNickName
        viewerName = if (!TextUtils.isEmpty(userNickName)) {
            userNickName ?: "用户${UserDataManager.ins.userInfo?.user_name}"
        } else {
           "用户${UserDataManager.ins.userInfo?.user_name}"
        }
        viewerAvatar = UserDataManager.ins.userAvatar ?: ""

        return this
    }

    /**
     * 管传用户登录后的头像地址
     * 然后后续进页面会展示
     */
    fun setViewerAvatar(viewerAvatar: String?):WatchLiveManager{
        this.viewerAvatar = viewerAvatar ?: ""
        return this
    }

    /**
     * 观看者id默认使用IM的用户id
     */
    fun setViewerId(viewerId: String?):WatchLiveManager{
        // A null argument falls back first to the IM user id and then to a fresh random UUID, so
        // the id is never null.
        this.viewerId = viewerId ?: UserDataManager.ins.userImId ?: UUID.randomUUID().toString()
        return this
    }

    /**
     * 观看者昵称
     */
    fun setViewerName(viewerName: String?):WatchLiveManager{

        // The fallback reads the current viewerId, so call setViewerId first. For example, an id
        // of "abc" with a null name gives the prefix followed by " abc".
        this.viewerName = viewerName ?: "观众 $viewerId"
        return this
    }

    /** 显示加载对话框--默认文案 */
    fun showLoading(context: Context) {
        showLoading(context, "数据加载中...")
    }

    /** 显示加载对话框 */
    fun showLoading(context: Context, msg: String) {
        // Reusing the existing dialog only changes its text. This means repeated calls do not
        // stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = MiniLoadingDialog(context, R.style.LoadingDialog, msg).apply {
                setCancelable(true)
            }
        } else {
            loadingDialog?.updateMessage(msg)
        }
        DialogUtils.safeShow(loadingDialog)
    }

    // **启动直播页**

    fun startWatchLivePage(
        sessionId: String?,
        appId: String?,
        appSecret: String?,
        userId: String?,
        channelId: String?
    ) {
        // The four checks run in order, and the first empty or null value stops the method with
        // its own toast. sessionId is never checked.
        if (TextUtils.isEmpty(appId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，appId为空")
            return
        }
        if (TextUtils.isEmpty(appSecret)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，appSecret为空")
            return
        }
        if (TextUtils.isEmpty(userId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，userId为空")
            return
        }
        if (TextUtils.isEmpty(channelId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，channelId为空")
            return
        }

        // The top activity is captured once here. The loading dialog and the later launch from the
        // callback both use this same activity.
        val topActivity = ActivityTaskManager.get().topActivity
        showLoading(topActivity)
        // Because of the safe call, no login request is made and no callback arrives if
        // initManager was never called. In that case the dialog stays shown.
        loginManager?.loginLiveNew(appId,
            appSecret,
            userId,
            channelId,
            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                override fun onLoginFailed(msg: String, throwable: Throwable) {
                    cancelLoading()
                    destroyLoginManager()
                    ToastUtils.showShort(msg)
                    PLVCommonLog.e(logTag, "loginLive onLoginFailed:" + throwable.message)
                }

                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult) {
                    cancelLoading()
                    destroyLoginManager()
                    // The account is stored before the launch so that it is in place for the
                    // screen opened below.
                    PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret)
                    val channelType = plvLiveLoginResult.channelTypeNew
                    val langType = plvLiveLoginResult.langType

                    // Only channel types that the e-commerce scene accepts are launched. Any other
                    // type only shows a toast.
                    if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelType)) {
                        val result = PLVECLiveEcommerceActivity.launchLive(
                            topActivity,
                            sessionId,
                            channelId!!,
                            channelType,
                            viewerId,
                            viewerName,
                            viewerAvatar,
                            langType
                        )

                        // launchLive reports failure through its result instead of throwing, so
                        // its message is shown to the user.
                        if (!result.isSuccess) {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else {
                        ToastUtils.showShort("仅支持纯视频频道类型")
                    }
                }
            })
    }

    // **启动回放页**

    fun startWatchPlaybackPage(
        sessionId: String?,
        appId: String?,
        appSecret: String?,
        userId: String?,
        channelId: String?,
        vid: String?
    ) {
        // These are the same checks as for live viewing, plus a required vid, and the first
        // failing argument ends the call.
        if (TextUtils.isEmpty(appId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，appId为空")
            return
        }
        if (TextUtils.isEmpty(appSecret)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，appSecret为空")
            return
        }
        if (TextUtils.isEmpty(userId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，userId为空")
            return
        }
        if (TextUtils.isEmpty(channelId)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，channelId为空")
            return
        }
        if (TextUtils.isEmpty(vid)) {
            destroyLoginManager()
            ToastUtils.showShort("参数不合法，vid为空")
            return
        }
        val topActivity = ActivityTaskManager.get().topActivity
        showLoading(topActivity)
        loginManager?.loginPlaybackNew(appId,
            appSecret,
            userId,
            channelId,
            vid,
            object : IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult> {
                override fun onLoginFailed(msg: String, throwable: Throwable) {
                    cancelLoading()
                    destroyLoginManager()
                    ToastUtils.showShort(msg)
                    PLVCommonLog.e(logTag, "loginPlayback onLoginFailed:" + throwable.message)
                }

                override fun onLoginSuccess(plvPlaybackLoginResult: PLVPlaybackLoginResult) {
                    cancelLoading()
                    destroyLoginManager()
                    PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret)
                    val channelType = plvPlaybackLoginResult.channelTypeNew
                    val langType = plvPlaybackLoginResult.langType
                    // The playback list type is always VOD. No other list type is passed from this
                    // method.
                    val playbackListType = PLVPlaybackListType.VOD

                    if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelType)) {
                        val result = PLVECLiveEcommerceActivity.launchPlayback(
                            topActivity,
                            sessionId,
                            channelId!!,
                            vid!!,
                            viewerId,
                            viewerName,
                            viewerAvatar,
                            playbackListType,
                            langType
                        )

                        // As with live viewing, a failed launch only shows the error message from
                        // the result, and the login manager has already been destroyed by this
                        // point.
                        if (!result.isSuccess) {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else {
                        ToastUtils.showShort("仅支持纯视频频道类型")
                    }
                }
            })
    }

}
