/*
 * Routes a URL string to an in-app screen, a chat, a WeChat mini program, an external app or a web
 * page. openPage is the entry point. It tests the URL against a fixed chain of startsWith prefixes
 * in order, reads query parameters with Uri, and hands them to PageJumpManager, AppRouterService
 * or LiveRouterService. URLs that match no prefix go to isCustomScheme, which launches an external
 * app with a __redirect__ fallback through startViewIntent, and then to isUrl, which opens a web
 * page. Because the first matching prefix wins, a longer prefix must be tested before any shorter
 * prefix it begins with, as with ffaccount_detail before ffaccount.
 */
package com.tool.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.norvozo.util_base_module.utils.AppUtil
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.common.dialog.CommonImageDialog
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.routerservice.LiveRouterService
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

class SchemeUtils {
    companion object {

        private fun isCustomScheme(url: String?): Boolean {
            if (url.isNullOrEmpty()){
                return false
            }
            val pattern = Pattern.compile("^[a-zA-Z0-9]+://.+")
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                val lowerCase = url.lowercase(Locale.getDefault())
                if (!lowerCase.startsWith("http://") && !lowerCase.startsWith("https://") && !lowerCase.startsWith(
                        "ftp://"
                    )
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        private fun startViewIntent(url: String?) {
            if (null == url || url.isEmpty()) return
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalContext.getAppContext().startActivity(intent)
        }

        private fun openC2CChat(imid: String?, msg: String?) {
            AppRouterService.appRouterService?.imC2CChat(imid,msg)
        }

        private fun openGroupChat(id: String, msg: String?) {
            // A null message is sent as an empty string.
            AppRouterService.appRouterService?.sendGroupChat(id,msg ?: "", true)
        }

        @JvmStatic
        fun isUrl(input: String?): Boolean {
            if (TextUtils.isEmpty(input)) return false
            val regex = "((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9\\.\\-~!@#\$%^&*+?:_/=<>]*)?"
            return input!!.matches(regex.toRegex())
        }


        @JvmStatic
        fun openMiniProgram(nameKey: String, pageUrl: String, mActivity: Activity) {
            val model = LauncherManager.ins.launchModel ?: return
            val wx_params = model.wx_params ?: return
            val list = wx_params.mini_list ?: return
            val mini = list.firstOrNull { it.name == nameKey }
            if (null == mini) return
            val mini_id = mini.mini_id ?: return
            val appApi = WXAPIFactory.createWXAPI(mActivity, wx_params.app_id)
            val req = WXLaunchMiniProgram.Req()
            req.userName = mini_id
            req.path = pageUrl
            // 2: preview build, 0: release build
            req.miniprogramType = if (mini.type == "develop") 2
            else 0
            appApi.sendReq(req)
        }

        @JvmStatic
        fun openPage(url: String?, context: Context? = null) {
            try {
                if (url.isNullOrEmpty()) {
                    return
                }
                // When context is null or not an Activity, the activity from CurrentActManager is
                // used instead.
                val act = (context as? Activity) ?: CurrentActManager.ins().currentActivity
                val uri = Uri.parse(url)
                val imId: String?
                val imMsg: String?

                if (url.startsWith("http")){
                    PageJumpManager.GuoPin.openWebPage(url)
                    return
                }
                // 职位页面
                else if (url.startsWith("norvozo://job/detail")){
                    // A missing jobId ends the call without opening any page.
                    val jobId = uri.getQueryParameter("jobId") ?:return
                    PageJumpManager.GuoPin.openJobDetail(jobId)
                    return
                }
                else if (url.startsWith("norvozo://im_toc")) {
                    imId = uri.getQueryParameter("imid")
                    // URLDecoder also turns '+' into a space. A missing or empty msg becomes "".
                    imMsg =
                        if (TextUtils.isEmpty(uri.getQueryParameter("msg"))) ""
                        else URLDecoder.decode(uri.getQueryParameter("msg"), "UTF-8")
                    if (!imId.isNullOrEmpty()){
                        // The chat opens on the UI thread 1000 ms later, and only when imid is
                        // non-empty.
                        AppUtil.runOnUiThreadDelayed({
                            openC2CChat(imId, imMsg)
                        }, 1000)
                    }
                    return
                }
                else if (url.startsWith("norvozo://im_togroup")) {
                    imId = uri.getQueryParameter("groupImid")
                    imMsg =
                        if (TextUtils.isEmpty(uri.getQueryParameter("msg"))) ""
                        else URLDecoder.decode(uri.getQueryParameter("msg"), "UTF-8")
                    if (!imId.isNullOrEmpty()){
                        AppUtil.runOnUiThreadDelayed({
                            openGroupChat(imId, imMsg)
                        }, 1000)
                    }
                    return
                }
                // 登出
                else if (url.startsWith("norvozo://logout")) {
                    // The return URL is decoded before logout, and becomes "" when it is absent.
                    // No return is needed here because no later branch runs once this one matches.
                    var url: String? =
                        if (TextUtils.isEmpty(uri.getQueryParameter("url"))) ""
                        else URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8")
                    AppRouterService.appRouterService?.logout(url)
                }
                // 身份认证
                else if (url.startsWith("norvozo://authentication")) {
                    AppRouterService.appRouterService?.openIdentityAuth(act)
                }
                // 动态页面
                else if (url.startsWith("norvozo://community/detail")) {
                    val trendsId: String? = uri.getQueryParameter("trendsId")
                    // A non-numeric type makes parseInt throw. The outer catch absorbs this, so no
                    // page opens.
                    val commentType: Int? =
                        if (uri.getQueryParameter("type") == null) null else Integer.parseInt(
                            uri.getQueryParameter("type"))
                    // The detail page opens only when trendsId is non-empty and type is present.
                    // commentId and replyId are optional extras.
                    if (!trendsId.isNullOrEmpty() && commentType != null) {
                        val extraParam = DynamicDetailExtraParamBean().apply {
                         commentId = uri.getQueryParameter("commentId")
                         replyId = uri.getQueryParameter("replyId")
                        }

                        PageJumpManager.Community.openDynamicDetailPageWithExtraParam(
                            9,
                            trendsId,
                            commentType,
                            extraParam,
                        )
                    }
                }
                // 动态话题
                else if (url.startsWith("norvozo://community/topic")) {
                    val topicId = uri.getQueryParameter("topicId")
                    PageJumpManager.Community.openDynamicTopicPage(topicId)
                }
                // 主页
                else if (url.startsWith("norvozo://mainpage")) {
                    val imid = uri.getQueryParameter("imid")
                    val usertype = uri.getQueryParameter("usertype")
                    PageJumpManager.Mine.openHomePage(imid, usertype)
                }
                // 市选好详情
                else if (url.startsWith("norvozo://sxh/detail")) {
                    // A missing sxhId is passed as 0. A non-numeric value throws and is absorbed
                    // by the outer catch.
                    val sxhId: Int =
                        if (uri.getQueryParameter("sxhId") == null) 0 else uri.getQueryParameter(
                            "sxhId")!!.toInt()
                    PageJumpManager.GuoPin.openSxhDetail(sxhId)
                }
                // 直播
                else if (url.startsWith("norvozo://live/watchLive")) {
                    // Nothing happens when no live router service is registered.
                    LiveRouterService.service?.apply {
                        val liveSessionNo = uri.getQueryParameter("liveSessionNo")
                        startWatchLivePage(act, liveSessionNo)
                    }
                }else if (url.startsWith("norvozo://live/calendar")){
                    PageJumpManager.Live.openLiveCalendarPage()
                }
                // 账号
                else if (url.startsWith("norvozo://ffaccount_detail")) {
                    val userId = uri.getQueryParameter("user_im_id")
                    val friendId = uri.getQueryParameter("friend_im_id")
                    val inviteId = uri.getQueryParameter("invite_id")
                    PageJumpManager.Mine.openFriendAccEditPage(
                        userId,
                        friendId,
                        inviteId,
                        null
                    )
                } else if (url.startsWith("norvozo://ffaccount")) {
                    // Only tab=receive selects page 2. Any other value, or no tab at all, becomes
                    // "self" and selects page 1.
                    val accType = uri.getQueryParameter("tab").let {
                        if (it == "receive") {
                            it
                        } else {
                            "self"
                        }
                    }
                    PageJumpManager.Mine.openFriendAccountPage(if (accType == "self") 1 else 2)
                }
                else if (url.startsWith("norvozo://interviewVerification")) {
                    PageJumpManager.GuoPin.openNfcVerificationEntryPage()
                }
                // 验真客户地址 -1
                else if (url.startsWith("norvozo://seal_verify/result")) {
                    PageJumpManager.GuoPin.openSealPage(1)
                }
                // 验真客户地址 -2
                else if (url.startsWith("norvozo://seal_verify/certificate")) {
                    PageJumpManager.GuoPin.openSealPage(2)
                } else if (url.startsWith("norvozo://tab/home")) {
                    val tab = uri.getQueryParameter("tab")
                    AppRouterService.appRouterService?.toHome(act,tab)
                } else if (url.startsWith("norvozo://interview")) {
                    // The code parameter is passed as the interview entry page's tab argument.
                    val tab = uri.getQueryParameter("code")
                    PageJumpManager.GuoPin.openInterviewEntryPage(tab)
                } else if (url.startsWith("norvozo://openClockAdminList")) {
                    PageJumpManager.Mine.openClockInListPage(2)
                } else if (url.startsWith("norvozo://openClockUserList")) {
                    PageJumpManager.Mine.openClockInListPage(1)
                }
                // 跳转小程序
                else if (url.startsWith("norvozo://wxmini")) {
                    val name = uri.getQueryParameter("name") ?: ""
                    // The mini program path is URL-decoded before it is sent as the page path.
                    val path = if (TextUtils.isEmpty(uri.getQueryParameter("path"))) ""
                    else URLDecoder.decode(uri.getQueryParameter("path"), "UTF-8")
                    openMiniProgram(name, path, act)
                } else if (url.startsWith("norvozo://imageDialog")) {
                    // The image source is decoded. When it is missing, the method returns at the
                    // check below and no dialog is shown.
                    val imgUrl = uri.getQueryParameter("src").let {
                        if (it.isNullOrEmpty()) ""
                        else URLDecoder.decode(it, "UTF-8")
                    }
                    val actionUrl = if (TextUtils.isEmpty(uri.getQueryParameter("url"))) ""
                    else URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8")
                    if (imgUrl.isEmpty()){return}
                    CommonImageDialog(act, imgUrl, actionUrl).apply {
                        setDismissWhenTouchOutside(true)
                    }.show()
                }
                //满足自定义的Scheme,跳转对应app，未安装则跳H5
                else if (isCustomScheme(url)) {
                    // The external app is launched through ACTION_VIEW from act. If starting it
                    // throws, for example because no installed app handles the scheme, the catch
                    // below opens the __redirect__ parameter in a browser, but only when it passes
                    // isUrl; otherwise a toast is shown.
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = uri
                        ContextCompat.startActivity(act, intent, null)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        val redirect = Uri.parse(url).getQueryParameter("__redirect__")
                        if (isUrl(redirect)) {
                            startViewIntent(redirect)
                        } else {
                            ToastUtils.show("未安装应用");
                        }
                    }
                } else if (isUrl(url)) {
                    //URL链接
                    PageJumpManager.GuoPin.openWebPage(url)
                } else {
                    // Reached by strings that fit neither a known prefix, a custom scheme nor the
                    // isUrl pattern.
                    ToastUtils.show("不支持的类型");
                }
            } catch (e: Throwable) {
                // Any Throwable raised while routing is printed and swallowed, so a malformed
                // parameter ends the jump without a crash.
                e.printStackTrace()
            }

        }

    }
}
