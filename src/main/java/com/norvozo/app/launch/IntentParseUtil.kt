/*
 * Routes deep-link intents to the matching in-app screen, based on prefixes of the URI scheme.
 * handleWakeUpEvent reads the intent's data URI and tests it against the prefix checks in a fixed
 * order. The first match runs a private handler, which reads query parameters and stores a wake-up
 * model in the shared GlobalViewModel. If MainActivity is on the stack and a current activity has
 * a task, the handler brings that task to front. When the user is also logged in, it opens the
 * page directly and clears the model; otherwise the model is left set. moveToFront separately
 * raises the task for the Alipay sign callback without opening any page.
 */
package com.norvozo.app.launch

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.model.WakeUpDanamicDetailModel
import com.tool.common.model.WakeUpHomePageModel
import com.tool.common.model.WakeUpJobDetailModel
import com.tool.common.model.WakeUpLiveCalendarModel
import com.tool.common.model.WakeUpMainTabModel
import com.tool.common.model.WakeUpSxhDetailModel
import com.tool.common.model.WakeUpTopicDetailModel
import com.tool.common.model.WakeUpWatchLiveModel
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.viewmodel.GlobalViewModel

class IntentParseUtil {
    companion object {
        /**
         * Query parameter names read from the intent's data URI through getParamFromUri. Each
         * wake-up handler reads only its own keys.
         */
        const val PARAM_KEY_TYPE = "type"
        const val PARAM_KEY_TRENDSID = "trendsId"
        const val PARAM_KEY_TOPICID = "topicId"
        const val PARAM_IM_ID = "imid"
        const val PARAM_USER_TYPE = "usertype"
        const val PARAM_JOB_ID = "jobId"
        const val LIVE_SESSION_NO = "liveSessionNo"
        const val SXH_ID = "sxhId"
        const val TAB="tab"
        /**
         * 唤醒分享的动态详情页
         * */
        private fun wakeUpToDynamicDetail(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            // Both trendsId and type must be present and non-empty. If either is missing, no model
            // is stored and the result is just whether MainActivity is on the stack.
            val trendId = getParamFromUri(intent, PARAM_KEY_TRENDSID)
            val type = getParamFromUri(intent, PARAM_KEY_TYPE)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            if (TextUtils.isEmpty(trendId) || TextUtils.isEmpty(type)) {
                return isMain;
            }
            // trendId is known non-empty here, so let always builds the model. It is stored before
            // the task check so it survives if the page can't be opened now.
            globalViewModel.wakeUpDanamicDetailModel = trendId?.let {
                WakeUpDanamicDetailModel(
                    it,
                    type!!
                )
            }
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                // A task id of -1 means there is no current activity. The task is then not moved,
                // the model stays set and the method falls through to return isMain.
                var appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if(LoginUtils.isLogin()){
                        // Only types 2 and 3 open the detail page. For example, type "2" opens it
                        // with 9, the id and 2. Type "1" opens nothing, yet still clears the model
                        // and returns true.
                        val typeInt = NumberConvertUtils.getInt(type)
                        if(typeInt==2||typeInt==3){
                            trendId?.let {
                                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(
                                    9,
                                    it,
                                    typeInt
                                )
                            }
                        }
                        // The model is cleared once the user is logged in, whether or not a page
                        // was opened above.
                        globalViewModel.wakeUpDanamicDetailModel = null
                        return true
                    }
                }
            }

            // This is reached when MainActivity is absent, when no current activity exists or when
            // the user is logged out. In those cases the stored model remains for later handling.
            return isMain
        }

        /**
         * 唤醒分享的话题
         * */
        private fun wakeUpToTopicDetail(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            // Same flow as the dynamic detail handler, keyed on topicId alone. An empty id stores
            // nothing and returns isMain.
            val topicId = getParamFromUri(intent, PARAM_KEY_TOPICID)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            if (TextUtils.isEmpty(topicId)) {
                return isMain;
            }
            globalViewModel.wakeUpTopicDetailModel = topicId?.let {
                WakeUpTopicDetailModel(
                    it
                )
            }
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                var appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if(LoginUtils.isLogin()){
                        if (!TextUtils.isEmpty(topicId)) {
                            PageJumpManager.Community.openDynamicTopicPage(topicId!!)
                        }

                        globalViewModel.wakeUpTopicDetailModel = null
                        return true
                    }
                }
            }

            return isMain
        }

        /**
         * 唤醒个人主页
         * */
        private fun wakeUpToHomePage(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            val imInfo = getParamFromUri(intent, PARAM_IM_ID)
            val userType = getParamFromUri(intent, PARAM_USER_TYPE)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            if (TextUtils.isEmpty(imInfo) || TextUtils.isEmpty(userType)) {
                return isMain;
            }
            // Both values passed the emptiness check above, so the non-null assertions hold here.
            globalViewModel.wakeUpHomePageModel = WakeUpHomePageModel(
                imInfo!!,
                userType!!
            )
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                val appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if (LoginUtils.isLogin()) {
                        // This runs only after the task is raised and login is confirmed. Clearing
                        // the model right after keeps the same profile from being opened twice.
                        PageJumpManager.Mine.openHomePage(imInfo, userType)
                        globalViewModel.wakeUpHomePageModel = null
                        return true
                    }
                }
            }

            return isMain
        }

        /**
         * 唤醒岗位详情
         * */
        private fun wakeUpToJobDetail(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            val jobId = getParamFromUri(intent, PARAM_JOB_ID)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            // isNullOrEmpty smart-casts jobId to a non-null String for the model and the jump call
            // below.
            if (jobId.isNullOrEmpty()) {
                return isMain;
            }
            globalViewModel.wakeUpJobDetailModel = WakeUpJobDetailModel(jobId)
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                val appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if (LoginUtils.isLogin()) {
                        PageJumpManager.GuoPin.openJobDetail(jobId)
                        globalViewModel.wakeUpJobDetailModel = null
                        return true
                    }
                }
            }

            return isMain
        }

        /**
         * 由直播预约界面唤醒,打开直播预约
         * */
        private fun wakeUpToLiveCalendar(globalViewModel: GlobalViewModel): Boolean {
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            // The live calendar takes no parameters, so its model is always stored, even when
            // MainActivity is absent.
            globalViewModel.wakeUpLiveCalendarLiveModel = WakeUpLiveCalendarModel()
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                val appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if (LoginUtils.isLogin()) {
                        PageJumpManager.Live.openLiveCalendarPage()
                        globalViewModel.wakeUpLiveCalendarLiveModel = null
                        return true
                    }
                }
            }

            return isMain
        }
        /**
         * 跳转首页tab
         * */
        private fun wakeUpToMainTab(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ) : Boolean {
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)

            // tab is not checked for emptiness. A missing tab yields a model and a main-page jump
            // built with a null value.
            val tab = getParamFromUri(intent, TAB)
            globalViewModel.wakeUpMainTabLiveModel = WakeUpMainTabModel(tab)
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                val appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if (LoginUtils.isLogin()) {
                        PageJumpManager.GuoPin.openMainPage(tab)
                        globalViewModel.wakeUpMainTabLiveModel = null
                        return true
                    }
                }
            }
            return isMain
        }

        /**
         * 唤醒直播观看页
         * */
        private fun wakeUpToWatchLive(
            activity: Activity,
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            // The session number is required. Without it nothing is stored, and the result
            // reflects only whether MainActivity exists.
            val liveSessionNo = getParamFromUri(intent, LIVE_SESSION_NO)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            if (liveSessionNo.isNullOrEmpty()) {
                return isMain
            }
            globalViewModel.wakeUpWatchLiveModel = WakeUpWatchLiveModel(liveSessionNo)
            if (isMain) {
                val taskActivity = CurrentActManager.ins().currentActivity
                val appTaskId = taskActivity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    if (LoginUtils.isLogin()) {
                        // The caller's activity launches the page, not the current activity found
                        // above. If the router service is null no page opens, but the model is
                        // still cleared and true returned.
                        LiveRouterService.service?.startWatchLivePage(activity, liveSessionNo)
                        globalViewModel.wakeUpWatchLiveModel = null
                        return true
                    }
                }
            }
            return isMain
        }

        /**
         * 唤醒sxh详情
         * */
        private fun wakeUpToSxhDetail(
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            val id = getParamFromUri(intent, SXH_ID)
            val isMain = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            if (id.isNullOrEmpty()) {
                return isMain;
            }
            globalViewModel.wakeUpSxhDetailModel = WakeUpSxhDetailModel(id)
            if (isMain) {
                val activity = CurrentActManager.ins().currentActivity
                val appTaskId = activity?.taskId ?: -1;
                if (appTaskId != -1) {
                    GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                    // A non-numeric id such as "abc" gives null. An id too large for Int, such as
                    // "12345678901", also gives null. Either way the model stays set and the
                    // method returns isMain. "42" opens the detail for 42.
                    val idInt = id.toIntOrNull()
                    if (LoginUtils.isLogin() && idInt != null) {
                        PageJumpManager.GuoPin.openSxhDetail(idInt)
                        globalViewModel.wakeUpSxhDetailModel = null
                        return true
                    }
                }
            }

            return isMain
        }

        ////////////////////////////////////////判断是否是对应uri开头////////////////////////////////
        /**
         * 是否是动态详情
         * */
        fun isWakeUpToDynamicDetail(uriString: String?): Boolean {
            // The prefix checks match with startsWith and return false for a null URI. Any longer
            // path or query after the prefix still matches.
            return uriString?.startsWith("norvozo://community/detail") ?: false
        }

        /**
         * 是否是话题
         * */
        fun isWakeUpToTopicDetail(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://community/topic") ?: false
        }

        /**
         * 是否是主页
         * */
        fun isWakeUpToHomePage(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://mainpage") ?: false
        }

        /**
         * 是否是岗位详情
         * */
        private fun isWakeUpToJobDetail(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://job/detail") ?: false
        }

        /**
         * 是否是直播预约
         * */
        fun isWakeUpToLiveCalendar(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://live/calendar") ?: false
        }

        /**
         * 是否是跳转首页tab
         * */
        fun isWakeUpToMainTab(uriString: String?): Boolean {
            // This prefix differs from the main-page check, so the two routes never both match one
            // URI.
            return uriString?.startsWith("norvozo://tab/home") ?: false
        }

        /**
         * 是否是直播
         * */
        fun isWakeUpToWatchLive(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://live/watchLive") ?: false
        }

        /**
         * 是否是sxh详情
         * */
        private fun isWakeUpToSxhDetail(uriString: String?): Boolean {
            return uriString?.startsWith("norvozo://sxh/detail") ?: false
        }

        /**
         * 是否是支付宝签约回调
         * */
        private fun isWakeUpToAlipaySign(uriString: String?): Boolean {
            // The sign callback prefix is tested only by moveToFront, never by handleWakeUpEvent.
            return uriString?.startsWith("norvozo://sign/alipay") ?: false
        }


        /**
         * Returns false for a null intent, a missing data URI or an unmatched prefix. Otherwise it
         * returns the handler's result: true if a page was opened or MainActivity was already on
         * the stack.
         */
        fun handleWakeUpEvent(
            activity: Activity,
            intent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            val uriString = intent?.data?.toString()
            // Branches are tried in order and only the first matching prefix is handled. The
            // listed prefixes don't overlap, so the order doesn't change which handler runs.
            return when {
                isWakeUpToDynamicDetail(uriString) -> wakeUpToDynamicDetail(intent, globalViewModel)
                isWakeUpToTopicDetail(uriString) -> wakeUpToTopicDetail(intent, globalViewModel)
                isWakeUpToHomePage(uriString) -> wakeUpToHomePage(intent, globalViewModel)
                isWakeUpToJobDetail(uriString) -> wakeUpToJobDetail(intent, globalViewModel)
                isWakeUpToSxhDetail(uriString) -> wakeUpToSxhDetail(intent, globalViewModel)
                isWakeUpToWatchLive(uriString) -> wakeUpToWatchLive(
                    activity,
                    intent,
                    globalViewModel
                )
                isWakeUpToLiveCalendar(uriString) -> wakeUpToLiveCalendar(globalViewModel)
                isWakeUpToMainTab(uriString) -> wakeUpToMainTab(intent, globalViewModel)
                else -> false
            }
        }

        /**
         * 解析uri中的值
         * */
        fun getParamFromUri(intent: Intent?, keyName: String): String? {
            // Returns null when the intent, its data or the key is missing. A key given with no
            // value yields an empty string, which the handlers treat the same as missing.
            return intent?.data?.getQueryParameter(keyName)
        }

        /**
         * 是否需要把任务栈拉起
         *
         *  是否是支付宝签约支付回调
         * */
        fun moveToFront(intent: Intent?): Boolean {
            // The current activity's task is looked up before the URI is matched, but it is used
            // only for the Alipay sign prefix.
            val uriString = intent?.data?.toString()
            val activity = CurrentActManager.ins().currentActivity
            val appTaskId = activity?.taskId ?: -1;
            return when {
                isWakeUpToAlipaySign(uriString) -> {

                    // The return inside this when branch exits the whole function. It gives true
                    // only when a current activity's task could be moved to front; any other URI
                    // gives false.
                    if (appTaskId != -1) {
                        GlobalContext.getActivityManager().moveTaskToFront(appTaskId, 0);
                        return true
                    }
                    return false
                }

                else -> false
            }
        }

    }
}
