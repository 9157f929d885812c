/*
 * Starts a solo live broadcast for a session in three gated stages: a server check through
 * LiveNetApi.startLive, a streamer login with the channel id and password, then a camera and
 * microphone permission request before PLVSAStreamerAloneActivity is launched. Control runs from
 * checkAndStartLive to handleStartLiveResponse, then loginAndStartLive and finally
 * launchStreamer2, and each stage continues only if the one before it succeeded. Login and launch
 * failures go through showLoginError as toasts. A permanently denied permission opens a dialog
 * that leads to app settings. A nested class saves the last login details to shared preferences
 * and can read them back into LiveData.
 */
package com.norvozo.module_live.manager

import android.Manifest
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.data.PLVStatefulData
import com.easefun.polyv.streameralone.scenes.PLVSAStreamerAloneActivity
import com.norvozo.module_live.entity.param.StartLiveRequestParam
import com.norvozo.module_live.entity.result.StartLiveResult
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.plv.livescenes.config.PLVLiveChannelType
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.feature.login.model.PLVLoginVO
import com.plv.thirdpart.blankj.utilcode.util.LogUtils
import com.plv.thirdpart.blankj.utilcode.util.SPUtils
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import retrofit2.Response

class CreateLiveManager private constructor() {
    /**
     * Created on the first successful login and reused afterwards, because the manager is a single
     * shared instance.
     */
    private var localInfoManager: PLVLSLoginLocalInfoManager? = null
    //权限检测
    private val permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    companion object{
        private object SingletonHolder {
            val instance = CreateLiveManager()
        }

        // The constructor is private, so this holder instance is the only CreateLiveManager;
        // callers reach it through ins.
        val ins =SingletonHolder.instance
    }

    /**
     * Shows loading while the server is asked whether this session may start. Only a successful
     * response moves on to the streamer login.
     */
    fun checkAndStartLive(activity: BaseActivity, liveSessionNo: String?, channelId: String?, password: String?){
        activity.showLoading()
        //状态检测
        val param = StartLiveRequestParam()
        param.liveSessionNo = liveSessionNo
        LiveNetApi.startLive(param)
            .transformerThread()
            .onErrorReturn{toErrorResponse(it)}
            .doOnNext{ handleStartLiveResponse(activity,this, liveSessionNo,channelId,password,it) }
            .subscribe()
    }


    /**
     * Logs in to the streaming channel and, for a solo channel type only, requests permissions and
     * then launches the streamer screen.
     */
    private fun loginAndStartLive(activity: BaseActivity, liveSessionNo: String?, channelId: String?, password: String?) {
        // This check also guarantees non-empty values for saveLoginInfo below, whose String put
        // uses !! and would throw on null.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(password)) {
            com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort("参数不合法")
            return
        }
        activity.showLoading()
        var nickName = UserDataManager.ins.officalNickName
        // A nickname is always passed on, because an empty official nickname is replaced by a
        // fixed default.
        if(TextUtils.isEmpty(nickName)){
            nickName = "主播"
        }
        val loginManager = PLVSceneLoginManager()
        loginManager.loginStreamerNew(channelId, password, object : IPLVSceneLoginManager.OnStringCodeLoginListener<PLVLoginVO>() {
            override fun onLoginSuccess(loginVO: PLVLoginVO?) {
                // Loading is cancelled before any branch, so the error paths below do not depend
                // on showLoginError to stop it.
                activity.cancelLoading()
                if (loginVO == null) {
                    onLoginFailed("获取信息失败", null)
                    return
                }
                if (localInfoManager == null) {
                    localInfoManager = PLVLSLoginLocalInfoManager()
                }
                // rememberPassword is fixed to true here, and saveLoginInfo also marks the
                // contract as agreed.
                localInfoManager?.saveLoginInfo(channelId, password, nickName, true)
                PLVLiveChannelConfigFiller.setLiveStreamingWhenLogin(loginVO.isLiveStatus) // 配置上直播状态
                val nick = if(TextUtils.isEmpty(nickName)) loginVO.teacherNickname else  nickName
                val channelType = loginVO.liveChannelTypeNew
                // Account keys and the live status are configured before the permission prompt, so
                // they are already set when the streamer activity opens.
                PLVLiveChannelConfigFiller.setupAccount(loginVO.useId, loginVO.appId, loginVO.appSecret) //设置上应用的账号密钥

                if (PLVLiveChannelType.ALONE == channelType) { // 独立开播
                    XXPermissions.with(activity).permission(permissions).request(object : OnPermissionCallback {
                        // A single refusal does nothing and leaves the user on the current screen.
                        // Only a permanent refusal (never == true) shows the settings dialog.
                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            if (never) {
                                showPermissionDeniedDialog(activity)
                            }
                        }

                        // A partial grant (all == false) does not launch, because streaming needs
                        // both the camera and the microphone.
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            if (all) {
                                launchStreamer2(
                                        activity,
                                        liveSessionNo,
                                        loginVO,
                                        nick,
                                        UserDataManager.ins.companyLogo
                                )
                            }
                        }
                    })
                } else {
                    // This goes through the two-argument onLoginFailed, which passes an empty
                    // code, so showLoginError shows the message text.
                    onLoginFailed("直播类型错误", Throwable("直播类型错误"))
                }

            }

            override fun onLoginFailed(message: String?, throwable: Throwable?) {
                // A null message falls back to the default text. The empty code means neither
                // code-specific toast in showLoginError can match.
                onLoginFailed(message ?: "开播失败", "", throwable)
            }

            override fun onLoginFailed(message: String?, code: String?, throwable: Throwable?) {
                showLoginError(activity, message, code, throwable)
            }

        })
    }

    /**
     * Picks the avatar before launching. For example, a null loginAvatar becomes "" and the
     * login's teacherAvatar is used instead. A non-empty logo is used as given.
     */
    fun launchStreamer2(activity: BaseActivity, liveSessionNo: String?, loginVO: PLVLoginVO, loginNick: String?, loginAvatar: String?) {
        if (TextUtils.isEmpty(loginVO.channelId)) {
            ToastUtils.show("loginVO.channelId 为空")
            return
        }
        val avatar = loginAvatar ?: ""
        val result = PLVSAStreamerAloneActivity.launchStreamer(
                activity, liveSessionNo, loginVO.channelId, loginVO.interactUid,
                loginNick ?: "",
                if (avatar.isEmpty()) loginVO.teacherAvatar else avatar,
                loginVO.teacherActor,
                loginVO.channelName,
                loginVO.role,
                loginVO.colinMicType
        )
        // A launch that does not succeed is reported through the same toast path as a login error,
        // using the result's message and error.
        if (!result.isSuccess) {
            showLoginError(activity, result.errorMessage, "", result.error)
        }
    }

    /**
     * Known server codes are mapped to fixed toasts; otherwise the message is shown, or a default
     * text if it is null. The throwable is not used.
     */
    fun showLoginError(activity: BaseActivity, message: String?, code: String?, throwable: Throwable?) {
        activity.cancelLoading()
        if ("password is wrong" == code) {
            ToastUtils.show("直播配置错误")
        } else if ("channel not exist" == code) {
            ToastUtils.show("直播频道不存在")
        } else {
            ToastUtils.show(message ?: "开播失败")
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Its right button opens the app's
     * detail settings so the permissions can be enabled there.
     */
    fun showPermissionDeniedDialog(activity: BaseActivity) {
        val dialog = NoticeDialog(activity)
        dialog.setContent("星途发现您关闭了相机/麦克风权限，这样会造成无法直播，为了更好的使用体验，建议您打开：设置-权限管理-星途-开启")
        dialog.setCanceledOnTouchOutside(false)
        dialog.setRightClick { openAppSettings(activity) }
        dialog.show()
    }

    private fun openAppSettings(activity: BaseActivity) {
        AppNotification.getAppDetailSettingIntent(activity)
    }


    /**
     * Keeps the last channel id, password and nickname, plus the remember-password and contract
     * flags, in SPUtils shared preferences.
     */
    class PLVLSLoginLocalInfoManager { //登录信息本地保存管理
        /**
         * 获取本地登录信息结果
         */
        private val loginInfoLiveData = MutableLiveData<PLVStatefulData<PLVSLoginInfoVO>>()

        class PLVSLoginInfoVO(
                var channelId: String? = null,
                var password: String? = null,
                var nick: String?  = null
        )

        /**
         * Starts an asynchronous read of the saved login on the IO scheduler. The result arrives
         * only through observeGetLastLoginInfoResult.
         */
        fun getLastLoginInfo() {
            io.reactivex.Observable.just(1)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnNext { loadLastLoginInfo(it) }
                    .subscribe()
        }

        fun isAgreeContract(): Boolean {
            return LastLoginInfoIOManager.isAgreeContract()
        }

        fun isRememberPassword(): Boolean {
            return LastLoginInfoIOManager.isRememberPassword()
        }

        fun observeGetLastLoginInfoResult(): LiveData<PLVStatefulData<PLVSLoginInfoVO>> {
            return loginInfoLiveData
        }

        /**
         * Overwrites all three saved fields together. A null argument makes the String put throw.
         */
        fun saveLoginInfo(channelId: String?, pwd: String?, nick: String?, rememberPassword: Boolean) {
            LastLoginInfoIOManager.saveLoginInfo(channelId, pwd, nick)
            LastLoginInfoIOManager.saveRememberPassword(rememberPassword)
            LastLoginInfoIOManager.saveAgreeContract(true)
        }

        private object LastLoginInfoIOManager {
            private const val KEY_CHANNEL_ID = "key_channel_id"
            private const val KEY_PASSWORD = "key_password"
            private const val KEY_NICK = "key_nick"
            private const val KEY_REMEMBER_PASSWORD = "key_remember_password"
            private const val KEY_AGREE_CONTRACT = "key_agree_contract"

            fun isAgreeContract(): Boolean {
                return getBoolean(KEY_AGREE_CONTRACT, false)
            }

            fun isRememberPassword(): Boolean {
                return getBoolean(KEY_REMEMBER_PASSWORD, false)
            }

            fun readLoginInfo(): PLVSLoginInfoVO {
                val channelId = getString(KEY_CHANNEL_ID)
                val password = getString(KEY_PASSWORD)
                val nick = getString(KEY_NICK)
                return PLVSLoginInfoVO(channelId, password, nick)
            }

            fun saveLoginInfo(channelId: String?, pwd: String?, nick: String?) {
                put(KEY_CHANNEL_ID, channelId)
                put(KEY_PASSWORD, pwd)
                put(KEY_NICK, nick)
            }

            fun saveAgreeContract(isAgree: Boolean) {
                put(KEY_AGREE_CONTRACT, isAgree)
            }

            fun saveRememberPassword(isRemember: Boolean) {
                put(KEY_REMEMBER_PASSWORD, isRemember)
            }

            /**
             * The value is force-unwrapped, so a null value throws before anything is stored.
             */
            private fun put(key: String, value: String?){
                SPUtils.getInstance().put(key, value!!)
            }

            private fun put(key: String, value: Boolean) {
                SPUtils.getInstance().put(key, value)
            }

            private fun getBoolean(key: String, defaultValue: Boolean): Boolean {
                return SPUtils.getInstance().getBoolean(key, defaultValue)
            }

            private fun getString(key: String): String? {
                return SPUtils.getInstance().getString(key)
            }

        }

        /**
         * Runs off the main thread, so postValue is used instead of setValue. A
         * ClassCastException, raised when a key holds a value of another type, is posted as an
         * error state instead of a result.
         */
        private fun loadLastLoginInfo(integer: Int) {
            try {
                val loginInfo: PLVSLoginInfoVO = LastLoginInfoIOManager.readLoginInfo()
                loginInfoLiveData.postValue(PLVStatefulData.success(loginInfo))
            } catch (e: ClassCastException) {
                LogUtils.e(e)
                loginInfoLiveData.postValue(PLVStatefulData.error<PLVSLoginInfoVO>("获取本地登录信息失败"))
            }
        }
    }


    /**
     * Wraps the throwable in a Response so that the success check in handleStartLiveResponse
     * decides the outcome.
     */
    private fun toErrorResponse(throwable: Throwable): Response<StartLiveResult> {
        return eResponse(throwable)
    }

    /**
     * Always cancels the loading shown by checkAndStartLive. Only a response passing succeed(true)
     * continues to the login on the given manager, which is the caller's own instance.
     */
    private fun handleStartLiveResponse(activity: BaseActivity, manager: CreateLiveManager, liveSessionNo: String?, channelId: String?, pwd: String?, it: Response<StartLiveResult>?) {
        activity.cancelLoading()
        val response: Response<StartLiveResult> = it as Response<StartLiveResult>
        if (response.succeed(true)){
            //开启直播
            manager.loginAndStartLive(activity,liveSessionNo,channelId,pwd)
        }

    }


}
