/*
 * Bridges a web page to the native app: the WebView calls the annotated gpApp_* methods with a
 * JSON string, and each one hands the work to postToUiThread so that parsing, navigation, IM sends
 * and toasts run on the main thread. The only shared state is mContext, so anything that finishes
 * a page, shows a loading dialog or previews images works only when that context is an Activity or
 * BaseActivity. File downloads take the longest path: gpApp_appDownload parses the JSON,
 * reqPermission gets storage access if needed, downLoadFile names the file and downloads it on an
 * IO executor, and its listener then opens the result. setWebCookie is separate and writes login,
 * user and location data into WebView cookies. Most handlers drop malformed or incomplete JSON
 * without any message.
 */
package com.norvozo.app.base.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.JavascriptInterface

import bolts.Task

import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.business.dualselect.DualInfoActivity
import com.norvozo.app.business.dualselect.DualSelectCompanyActivity
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.business.video.PreachActivity
import com.norvozo.app.business.video.PreachVideoEntity
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.login.LoginActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.module_community.entity.WebOpenDynamicDetailParam
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.LList
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage
import com.tencent.smtt.sdk.QbSdk
import com.tool.common.base.BaseActivity
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.ImageInfoBean
import com.tool.common.entity.JsParamModel
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.event.HallBottomTabEvent
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.map.MapDataManager
import com.tool.common.storage.StorageUtils
import com.tool.common.ui.imagepreviewOld.ImageBean
import com.tool.common.ui.imagepreviewOld.ImageIntentBuilder
import com.tool.common.ui.imagepreviewOld.ImagePreviewActivity
import com.tool.common.ui.imagepreviewOld.ImagePreviewExtraParams
import com.tool.common.user.UserDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.GsonUtils
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.VersionUtil

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * js交互绑定方法
 */
class JsMethod(val mContext: Context) {
     /**
      * The WebView calls bridge methods on its own background thread, not the main thread, so the
      * body only posts work; starting activities or showing toasts directly here would run off the
      * UI thread.
      */
     @JavascriptInterface
     fun gpApp_toChat(jsonParam: String?) {
        postToUiThread(Runnable { toChat(jsonParam) })
    }

    /**
     * im_id is required: if it is missing, getString throws and the catch drops the request. msg
     * is optional and becomes "" when absent. An IM failure shows its message as a toast, and
     * success does nothing here.
     */
    private fun toChat(jsonParam: String?) {
        try {
            val root = JSONObject(jsonParam)
            val targetId = root.getString("im_id")
            val msg = if (root.has("msg")) root.getString("msg") else ""
            IMTools.sendC2CChat(targetId, msg, true, object : GPCallback {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(errorMsg)
                }
            })
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * 简历助手特殊消息
     */
     @JavascriptInterface
     fun gpApp_sxh(jsonParam: String?) {
        postToUiThread(Runnable { sendSxhMessage(jsonParam) })
    }

    /**
     * All five keys are required. If any one is missing, no message is built or sent.
     */
    private fun sendSxhMessage(jsonParam: String?) {
        try {
            val root = JSONObject(jsonParam)
            val id = root.getString("id")
            val title = root.getString("title")
            val cover = root.getString("show_cover_img")
            val url = root.getString("url")
            val toImId = root.getString("to_imid")
            val msg = CustomSxhMessage()
            msg.id = id
            msg.title = title
            msg.show_cover_img = cover
            msg.url = url
            IMTools.sendSxhMsg(toImId, msg)
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * 跳转到登录
     */
     @JavascriptInterface
     fun gpApp_toLogin(jsonParam: String?) {
        // The JSON argument is ignored; the call always opens the login screen.
        postToUiThread(Runnable {
            mContext.startActivity(
                Intent(
                    mContext,
                    LoginActivity::class.java
                )
            )
        })
    }

    /**
     * 退出登录并关闭当前页面
     */
     @JavascriptInterface
     fun gpApp_logout(jsonParam: String?) {
        postToUiThread(Runnable {
            logoutAndClose(
                this,
                jsonParam
            )
        })
    }

    /**
     * Only an Activity host parses the JSON and logs out, passing the optional url on as openUrl.
     * If the JSON fails to parse, the exception skips both logout and finishActivity, so the page
     * stays open.
     */
    private fun logoutAndClose(
        jsMethod: JsMethod,
        jsonParam: String?
    ) {
        try {
            if (jsMethod.mContext is Activity) {
                val root = JSONObject(jsonParam)
                var url: String? = null
                if (root.has("url")) {
                    url = root.getString("url")
                }
                LoginUtils.logout(jsMethod.mContext, openUrl = url)
            }
            // With a non-Activity context this is reached without logging out, and finishActivity
            // does nothing.
            jsMethod.finishActivity()
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * 跳转到聘聘视频界面
     */
     @JavascriptInterface
     fun gpApp_toPreachVideo(jsonParam: String?) {
        postToUiThread(Runnable { toPreachVideo(jsonParam, this) })
    }

    /**
     * The opt* getters never throw for missing keys: they give "" for strings, NaN for videoRatio
     * and 0 for isBLW. Only JSON that fails to parse aborts the navigation.
     */
    private fun toPreachVideo(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val data =
                PreachVideoEntity()
            data.linkUrl = root.optString("linkUrl")
            data.videoUrl = root.optString("videoUrl")
            data.videoRatio = root.optDouble("videoRatio")
            data.isBLW = root.optInt("isBLW")
            PreachActivity.showPreachVideo(jsMethod.mContext, data)
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * A caller-supplied name is cut down to its last path segment. If that leaves nothing, the
     * name comes from the URL's path, so a URL whose path is /docs/report.pdf gives report.pdf and
     * any query string is ignored. The loading dialog shown here is cancelled in both onSuccess
     * and onFail.
     */
    fun downLoadFile(fileUrl: String, fileNameArg: String) {
        var fileName = baseFileName(fileNameArg)
        if (mContext is BaseActivity) {
            mContext.showLoading()
        }
        if (TextUtils.isEmpty(fileName)) {
            val uri = Uri.parse(fileUrl)
            val path = uri.path
            fileName = baseFileName(
                if (path != null) {
                    path.substring(path.lastIndexOf("/") + 1)
                } else {
                    // This is only reached when Uri.path is null, and it takes everything after
                    // the last slash of the raw URL string.
                    fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
                }
            )
        }
        val model = DownloadManager.DownloadModel()
        model.url = fileUrl
        model.targetFileName = fileName
        model.targetFolder =
            StorageUtils.getCachePath("下载")
        // fileName is a var, so its final value is copied into a val for the listener to capture.
        val finalFileName: String? = fileName
        model.listener = (object : DownloadManager.DownloadListener {
            override fun onSuccess() {
                if (mContext is BaseActivity) {
                    mContext.cancelLoading()
                }
                // The path is rebuilt with the same folder string and file name that were given to
                // the model, so it should point at the file the download wrote.
                val file =
                    StorageUtils.getCachePath("下载") + finalFileName
                // The check is by extension and ignores case. PDFs open in the in-app PDF browser
                // through TUICore, and every other type goes to QbSdk's file reader.
                if ("pdf".equals(
                        FileUtil.getFileExtensionFromUrl(file),
                        ignoreCase = true
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString(
                        "title",
                        finalFileName!!.replace(".pdf", "").replace(".PDF", "")
                    )
                    bundle.putString("path", file)
                    TUICore.startActivity("com.norvozo.app.im.PdfBrowseActivity", bundle)
                } else {
                    val map = HashMap<String, String>()
                    map["style"] = "1"
                    map["local"] = "true"
                    QbSdk.openFileReader(mContext, file, map, null)
                }
            }

            override fun onFail() {
                if (mContext is BaseActivity) {
                    mContext.cancelLoading()
                }
                ToastUtils.show("加载失败")
            }

            override fun onProgress(progress: Int) {}
        })
        // The download is started on the IO executor so that it stays off the main thread this
        // method is reached from.
        RxExecutors.Io.execute { startDownload(model) }
    }

    /**
     * 文件下载
     */
     @JavascriptInterface
     fun gpApp_appDownload(jsonParam: String?) {
        postToUiThread(Runnable { downloadFileFromJson(jsonParam, this) })
    }

    /**
     * fileUrl is required. fileName is optional and becomes "" when absent, which makes
     * downLoadFile derive the name from the URL.
     */
    private fun downloadFileFromJson(jsonString: String?, jsMethod: JsMethod) {
        try {
            val `object` = JSONObject(jsonString)
            val fileUrl = `object`.getString("fileUrl")
            val fileName = `object`.optString("fileName")
            jsMethod.reqPermission(fileUrl, fileName)
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * The name keeps only the text after the last '/'. With no slash, lastIndexOf returns -1, so
     * the whole string is kept: "a/b/c.txt" gives "c.txt" and "c.txt" stays "c.txt". "." and ".."
     * become "" so they are never used as file names, and an empty input returns "".
     */
    private fun baseFileName(name: String): String {
        val base = name.substring(name.lastIndexOf('/') + 1)
        return if (base == "." || base == "..") "" else base
    }

    private fun startDownload(downloadModel: DownloadManager.DownloadModel) {
        DownloadManager.download(downloadModel)
    }

    /**
     * A null runnable is skipped. Anything else goes to bolts' UI-thread executor, which runs it
     * on the main thread.
     */
    private fun postToUiThread(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        Task.UI_THREAD_EXECUTOR.execute(runnable)
    }

    /**
     * 设置cookie
     */
    fun setWebCookie(url: String?, json: JSONObject) {
        // All existing cookies are cleared before new ones are written, so cookies set earlier for
        // other pages are lost.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()// 移除
        CookieManager.setAcceptFileSchemeCookies(true)
        cookieManager.setAcceptCookie(true)

        //获取token
        val loginInfo = LoginDataManager.ins.loginInfo
        // With no login info or a null token, the token is "", and an empty __token__ cookie is
        // still written.
        var token = if (loginInfo == null) "" else loginInfo.token
        if (token == null) token = ""
        // json is changed in place, so the caller's object also gains these keys.
        try {
            //获取用户信息
            val userInfo = UserDataManager.ins.userInfo
            //        获取定位信息
            val pos = MapDataManager.ins.pos
            if (userInfo != null) {
                // The login token, not a user id, is stored under cookie_userId.
                json.put("cookie_userId", token)
                json.put("cookie_userHeaderUrl", userInfo.show_avatars)
                json.put("cookie_nickName", userInfo.full_name)
            } else {
                // This logged-out branch also clears cookie_memberId, cookie_RealNameAuth and
                // cookie_isSkillAuth, which the logged-in branch never sets.
                json.put("cookie_userId", "")
                json.put("cookie_memberId", "")
                json.put("cookie_userHeaderUrl", "")
                json.put("cookie_RealNameAuth", "")
                json.put("cookie_nickName", "")
                json.put("cookie_isSkillAuth", "")
            }
            // A missing position is written as "0.0" for both longitude and latitude.
            json.put("cookie_lon", (pos?.longitude ?: 0.0).toString())
            json.put("cookie_lat", (pos?.latitude ?: 0.0).toString())
            json.put("version", VersionUtil.getAppVersionName())
            json.put("cookie_webType", "GP_App")
            json.put("cookie_language", "1")
        } catch (ignore: JSONException) {
        }
        // The whole JSON object is written as the value of one cookie named cookie, as its
        // toString output. The token goes in a separate __token__ cookie.
        cookieManager.setCookie(url, "cookie=$json;Domain=.main-site.example;Path =/")
        cookieManager.setCookie(url, "__token__=$token;Domain=.main-site.example;Path =/")


        //测试环境需要额外设置测试域名的cookie
        if (BuildUtils.isTest) {
            cookieManager.setCookie(url, "cookie=$json;Domain=.test-site.example;Path =/")
            cookieManager.setCookie(url, "__token__=$token;Domain=.test-site.example;Path =/")
        }
        // Partner-domain cookies are added only when the URL's host contains the partner domain. A
        // null or unparsable URL ends up in the catch and skips this step.
        try {
            val host = Uri.parse(url).host
            if (!TextUtils.isEmpty(host)) {
                if (host!!.contains("partner-site.example")) {
                    cookieManager.setCookie(
                        url,
                        "cookie=$json;Domain=.partner-site.example;Path =/"
                    )
                    cookieManager.setCookie(
                        url,
                        "__token__=$token;Domain=.partner-site.example;Path =/"
                    )
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * When SdkVersionUtils.isTIRAMISU() is true, no storage permission is requested. Otherwise the
     * download starts only if every permission in the storage group is granted, so a partial grant
     * does nothing.
     */
    fun reqPermission(fileUrl: String, fileName: String) {
        if (SdkVersionUtils.isTIRAMISU()) {
            downLoadFile(fileUrl, fileName)
            return
        }
        XXPermissions.with(mContext)
            .permission(*Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        downLoadFile(fileUrl, fileName)
                    }
                }

                // A denial that is not permanent does nothing. A permanent denial sends the user
                // to the app's permission settings, and no download happens.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(mContext)
                    }
                }

            })
    }


    /**
     * 关闭webview
     */
     @JavascriptInterface
     fun gpApp_closeWebview(jsonParam: String?) {
        postToUiThread(Runnable { closeWebview(this) })
    }

    /**
     * Only an Activity host is closed. Any other context leaves the call without effect.
     */
    private fun closeWebview(jsMethod: JsMethod) {
        jsMethod.finishActivity()
    }

    /**
     * 复制
     */
     @JavascriptInterface
     fun gpApp_copyData(jsonParam: String?) {
        postToUiThread(Runnable { copyText(jsonParam) })
    }

    /**
     * The text is copied using the application context. The success toast shows only after the
     * copy call returns, so a missing text key shows no toast.
     */
    private fun copyText(data: String?) {
        try {
            val root = JSONObject(data)
            val text = root.getString("text")
            ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), text)
            ToastUtils.show("复制成功")
        } catch (ignored: Exception) {
        }
    }

    /**
     * Several handlers use this to close the page. It does nothing when mContext is not an
     * Activity.
     */
    fun finishActivity() {
        if (mContext is Activity) {
            mContext.finish()
        }
    }

    /**
     * 身份认证
     */
     @JavascriptInterface
     fun gpApp_toAuthentication(jsonParam: String?) {
        postToUiThread(Runnable { toAuthentication(this) })
    }

    private fun toAuthentication(jsMethod: JsMethod) {
        IdentityAuthActivity.auth(jsMethod.mContext, 2, "")
    }

    /**
     * 跳转职位详情
     */
     @JavascriptInterface
     fun gpApp_toJobDetail(jsonParam: String?) {
        postToUiThread(Runnable { toJobDetail(jsonParam, this) })
    }

    /**
     * jobId is read as a string and passed under the job_id extra. If it is missing, nothing
     * opens.
     */
    private fun toJobDetail(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val jobId = root.getString("jobId")
            val intent = Intent(jsMethod.mContext, JobDetailActivity::class.java)
            intent.putExtra("job_id", jobId)
            jsMethod.mContext.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 打开指定menuurl
     */
     @JavascriptInterface
     fun gpApp_openUrl(jsonParam: String?) {
        postToUiThread(Runnable { openUrl(jsonParam, this) })
    }

    /**
     * The input is parsed with Gson into JsParamModel. A null model or an empty url stops here
     * before anything else runs.
     */
    private fun openUrl(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val event: JsParamModel? = GsonUtils.fromJson(jsonParam, JsParamModel::class.java)
            val url = event?.url
            if (event == null || url == null || url.isEmpty()) {
                return
            }
            // The tab-switch event is posted before the page opens, so the hall can change its
            // bottom tab as the new page is routed.
            if (!TextUtils.isEmpty(event.tab)) {
                // 切换tab
                EventBus.getDefault().post(HallBottomTabEvent(event.tab))
            }
            SchemeUtils.openPage(event.url, jsMethod.mContext)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 打开webview
     */
     @JavascriptInterface
     fun gpApp_openNewWebview(jsonParam: String?) {
        postToUiThread(Runnable { openNewWebview(jsonParam, this) })
    }

    /**
     * url is required, and SchemeUtils.openPage decides how to open it.
     */
    private fun openNewWebview(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val url = root.getString("url")
            SchemeUtils.openPage(url, jsMethod.mContext)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 断点续聊
     */
     @JavascriptInterface
     fun gpApp_resumeOpenChat(jsonParam: String?) {
        postToUiThread(Runnable { resumeOpenChat(jsonParam) })
    }

    /**
     * This works the same way as toChat: im_id is required, msg defaults to "", and IM errors
     * appear as a toast.
     */
    private fun resumeOpenChat(jsonParam: String?) {
        try {
            val root = JSONObject(jsonParam)
            val targetId = root.getString("im_id")
            val msg = if (root.has("msg")) root.getString("msg") else ""
            IMTools.sendC2CChat(targetId, msg, true, object : GPCallback {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(errorMsg)
                }
            })
        } catch (ignored: Exception) {
            //ignored
        }
    }

    /**
     * 打开原生界面
     */
     @JavascriptInterface
     fun gpApp_openNativeUrl(jsonParam: String?) {
        postToUiThread(Runnable { openNativeUrl(jsonParam) })
    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * the view intent. If no app can handle the URI, the exception is swallowed.
     */
    private fun openNativeUrl(jsonParam: String?) {
        try {
            val root = JSONObject(jsonParam)
            val url = root.getString("url")
            val uri = Uri.parse(url)
            val actionView = Intent(Intent.ACTION_VIEW, uri)
            actionView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalContext.getAppContext().startActivity(actionView)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 跳转tab
     */
     @JavascriptInterface
     fun gpApp_toTab(jsonParam: String?) {
        postToUiThread(Runnable { toTab(jsonParam, this) })
    }

    private fun toTab(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            // The tab is lowercased before comparison, so "JobManage" becomes "jobmanage" and is
            // ignored.
            val tab = root.getString("tab").lowercase(Locale.getDefault())
            if ("jobmanage" == tab) {
                return
            }
            val intent = Intent(jsMethod.mContext, MainActivity::class.java)
            intent.putExtra("tab", tab)
            jsMethod.mContext.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 跳转简历助手界面
     */
     @JavascriptInterface
     fun gpApp_toSxhDetail(jsonParam: String?) {
        postToUiThread(Runnable { toSxhDetail(jsonParam, this) })
    }

    /**
     * tab is matched after lowercasing. "companylist" gives 1, "introduction" gives 2 and
     * "talents" gives 3, and any other value stays at the default of 1. id must be readable as an
     * int, or nothing opens.
     */
    private fun toSxhDetail(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val tab = root.getString("tab").lowercase(Locale.getDefault())
            val id = root.getInt("id")
            var itab = 1
            when (tab) {
                "companylist" -> {
                    itab = 1
                }

                "introduction" -> {
                    itab = 2
                }

                "talents" -> {
                    itab = 3
                }
            }
            DualInfoActivity.openPage(jsMethod.mContext, id, itab)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 拨打电话
     */
     @JavascriptInterface
     fun gpApp_makePhoneCall(jsonParam: String?) {
        postToUiThread(Runnable { dialPhone(jsonParam, this) })
    }

    private fun dialPhone(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val phone = root.getString("phoneNumber")
            RouterUtil.linkPhone(jsMethod.mContext, phone)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 进入简历助手公司详情
     */
     @JavascriptInterface
     fun gpApp_toSxhCompanyDetail(jsonParam: String?) {
        postToUiThread(Runnable { toSxhCompanyDetail(jsonParam, this) })
    }

    /**
     * Both company_id and id are required. Unlike most handlers, this one prints the stack trace
     * when parsing fails.
     */
    private fun toSxhCompanyDetail(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val co_id = root.getString("company_id")
            val dual_id = root.getInt("id")
            val intent = Intent(jsMethod.mContext, DualSelectCompanyActivity::class.java)
            intent.putExtra("company_id", co_id)
            intent.putExtra("dual_select_id", dual_id)
            jsMethod.mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查看图片列表
     */
     @JavascriptInterface
     fun gpApp_browseImage(jsonParam: String?) {
        postToUiThread(Runnable { browseImages(jsonParam, this) })
    }

    /**
     * There is no try here. A null result or an empty image list returns early.
     */
    private fun browseImages(jsonParam: String?, jsMethod: JsMethod) {
        val data = GsonUtils.fromJson(jsonParam, ImageInfoBean::class.java)
        if (data == null || LList.getCount(data.images) == 0) {
            return
        }
        val count = LList.getCount(data.images)
        // An out-of-range start index falls back to 0. For example, with 3 images a currIndex of 5
        // or -1 starts at the first image.
        val currIndex =
            if (data.currIndex < 0 || data.currIndex >= count) 0 else data.currIndex
        val images = ArrayList<ImageBean>()
        for (s in data.images) {
            // Null entries are skipped when building the preview list.
            if (s != null) {
                images.add(ImageBean(s.url, s.title))
            }
        }
        val context = jsMethod.mContext
        // The preview opens only from an Activity host, and the call is ignored otherwise.
        if (context is Activity) {
            ImagePreviewActivity.launch(
                context, ImageIntentBuilder.with(context)
                    .enableIndicator(true)
                    .enableSaveImg(true)
                    .images(images)
                    .params(ImagePreviewExtraParams(currIndex))
                    .build()
            )
        }
    }

    /**
     * 通知APP小程序投递成功
     */
     @JavascriptInterface
     fun gpApp_mobileApplySuccess(jsonParam: String?) {
        postToUiThread(Runnable { notifyMobileApplySuccess(jsonParam, this) })
    }

    /**
     * company_im is required. If it is empty, the method returns without a toast or a chat.
     */
    private fun notifyMobileApplySuccess(jsonParam: String?, jsMethod: JsMethod) {
        try {
            val root = JSONObject(jsonParam)
            val targetId = root.getString("company_im")
            if (TextUtils.isEmpty(targetId)) {
                return
            }
            ToastUtils.show("投递成功")
            // Handler() uses the current thread's looper. This code runs on the main thread
            // through postToUiThread, so the chat is sent there 2000 ms after the toast.
            Handler().postDelayed(Runnable { sendApplyChat(targetId, jsMethod) }, 2000)
        } catch (ignored: Exception) {
            //ignored
        }
    }

    private fun sendApplyChat(
        targetId: String,
        jsMethod: JsMethod
    ) {
        // An empty message is sent to the company. Only a successful send closes the page, and a
        // failure shows a toast and leaves the page open.
        IMTools.sendC2CChat(targetId, "", true, object : GPCallback {
            override fun onSuccess() {
                jsMethod.finishActivity()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtils.show(errorMsg)
            }
        })
    }

    /**
     * 跳转到社区动态详情
     */
     @JavascriptInterface
     fun gpApp_openCommunityDetail(jsonParam: String?) {
        postToUiThread(Runnable { openDynamicDetail(jsonParam) })
    }

    /**
     * The page opens only when trendsId is non-empty and type is non-null. commentId and replyId
     * are passed through as they are, even when null.
     */
    private fun openDynamicDetail(jsonParam: String?) {
        val param = GsonUtils.fromJson(
            jsonParam,
            WebOpenDynamicDetailParam::class.java
        )
        if (param != null) {
            if (!TextUtils.isEmpty(param.trendsId) && param.type != null) {
                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(
                    7,
                    param.trendsId!!,
                    param.type!!,
                    DynamicDetailExtraParamBean().apply {
                        commentId = param.commentId
                        replyId = param.replyId
                    })
            }
        }
    }
}
