/*
 * Builds analytics events for page views and clicks and passes each one to
 * UMengUtils.onEventObject under a fixed event name. Every public method in the companion object
 * reads the current user from UserDataManager.getIns().userInfo and fills a fresh HashMap whose
 * values are mostly strings. It then sends that map in a single call, so no state is shared
 * between calls and the methods can be called in any order. View events carry a start time from
 * the caller and an end time read when the method runs, so a caller keeps the entry timestamp and
 * calls the method when the page is left. Private helpers turn app-side tags and numbers into the
 * short codes stored in the events.
 */
package com.norvozo.app.business.log

import com.norvozo.app.hall.home.Channel
import com.norvozo.app.hall.home.Company
import com.norvozo.app.hall.home.HallBannerItem
import com.norvozo.app.hall.home.JobFair
import com.norvozo.app.hall.home.NewInfo
import com.norvozo.app.hall.mine.BannerItem
import com.norvozo.app.hall.mine.ChannelItem
import com.norvozo.app.hall.mine.UsageItem
import com.tool.common.entity.Apply
import com.tool.common.entity.Banner
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.log.UMengUtils
import com.tool.common.user.UserDataManager
import com.tool.common.user.entity.UserModel
import com.tool.common.util.TimeUtil

/**
 * Has no instance members, so callers use the companion functions directly. For example,
 * GPLogger.hallShowLog(start) needs no object to be created.
 */
class GPLogger {

    companion object {

        /**
         * This one pattern formats every time field: start_time, end_time, click_time and the
         * view_time pair. It uses a 24-hour clock with second precision, so two calls within the
         * same second produce identical strings. Editing it changes the time format of every event
         * at once.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

        /**
         * Sends even when no user is loaded, which the login pages depend on; user_id then becomes
         * an empty string. startTime is the epoch millis when the page appeared, and end_time is
         * read here, so calling this on page exit records the visible interval.
         */
        fun loginCodeShowLog(startTime: Long) {
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                // let is called without a safe call, so the block also runs when the user or the
                // id is null. The elvis then stores an empty string, so the user_id key is always
                // present.
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("s_login_code", map)
        }

        /**
         * Click events record only the moment of the call. This method and the next two have the
         * same shape and differ only in event name, so one shared change has to be made in all
         * three.
         */
        fun loginCodeMsgRetryClickLog() {
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("c_login_code_resend", map)
        }

        fun loginCodeNoMsgClickLog() {
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("c_login_code_unreceived_code", map)
        }

        /**
         * Reports the next-step tap on the code login page. Like the other login events, it does
         * not require a signed-in user.
         */
        fun loginCodeBtnClickLog() {
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("c_login_code_next_step", map)
        }

        /**
         * Mirrors loginCodeShowLog for the password login page. The fields and the null-user
         * handling are the same, and only the event name differs.
         */
        fun loginAccountShowLog(startTime: Long) {
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("s_login_password", map)
        }

        /**
         * Has the same shape as the other login clicks. The forget-password tap gets its own event
         * name rather than a field value.
         */
        fun loginAccountForgetPWDClickLog() {
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("c_login_password_forget", map)
        }

        /**
         * Reports the next-step tap on the password login page. user_id is empty when no user is
         * loaded.
         */
        fun loginAccountBtnClickLog() {
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                UserDataManager.getIns().userInfo?.id.let {
                    put("user_id", it ?: "")
                }
            }
            UMengUtils.onEventObject("c_login_password_next_step", map)
        }

        /**
         * Reads userInfo once into a local and uses it for the id. Unlike most later methods, it
         * still sends when no user is present and reports an empty user_id.
         */
        fun informationStep1ShowLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("s_information_select_status", map)
        }

        /**
         * Same shape as informationStep1ShowLog, for the second information page. startTime here
         * is non-null, so the caller must supply the entry time.
         */
        fun informationStep2ShowLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("s_information_fill_basic_information", map)
        }

        /**
         * startTime is nullable. When it is null, start_time is read from the clock just before
         * end_time, so both usually show the same second and the recorded span is zero. result is
         * sent as its decimal string, so 1 becomes "1".
         */
        fun informationStep3ShowLog(startTime: Long?, result: Int) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("result", result.toString())
            }
            UMengUtils.onEventObject("s_information_fill_job_intention", map)
        }

        /**
         * Unlike the login and information events, this returns without sending anything when no
         * user is loaded. type goes into the event unchanged, with no mapping, so the caller
         * chooses its code.
         */
        fun companyTalentShowLog(
            startTime: Long,
            type: String
        ) {
            val userInfo = UserDataManager.getIns().userInfo ?: return

            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                // These company fields come from the logged-in user's own profile, not from a job.
                // A missing value becomes an empty string rather than dropping the key.
                put("company_id", userInfo.company_id ?: "")
                put("company_name", userInfo.company_name ?: "")
                put("user_id", userInfo.id ?: "")
                put("type", type)
            }
            UMengUtils.onEventObject("s_resume", map)
        }

        /**
         * Sends even without a user or a job, turning each missing field into an empty string.
         * process goes through toResumeStateCode. For example, "exam" becomes "3", and a tab name
         * outside its table becomes an empty string.
         */
        fun companyTalentSubTabClickLog(
            jobInfo: JobSimpleInfo?,
            process: String
        ) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", userInfo?.company_id ?: "")
                put("company_name", userInfo?.company_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("job_id", jobInfo?.id ?: "")
                put("job_name", jobInfo?.job_name ?: "")
                put("resume_tab", toResumeStateCode(process))
            }
            UMengUtils.onEventObject("c_resume_state", map)
        }


        /**
         * type is stored unchanged under enter_type, so the values reported are whatever the
         * callers pass. The event is sent even when no user is loaded.
         */
        fun switchCompanyClickLog(type: String) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("enter_type", type)
            }
            UMengUtils.onEventObject("c_index_switch_company", map)
        }

        /**
         * Returns early when no user is loaded, so the page view is not recorded in that state.
         * Only user_id and the time span are included.
         */
        fun companyHallShowLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_index_b", map)
        }

        /**
         * Shares the event name c_index_main_banner with the Banner overload, and the two are told
         * apart by page_type. Here page_type comes from crowed_type: 4 gives "2", and any other
         * value, including null, gives "1". A null item or a missing user sends nothing.
         */
        fun companyHallBannerClickLog(bannerItem: HallBannerItem?, pos: Int) {
            bannerItem ?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                // A missing banner id is sent as "0" rather than an empty string, so id is always
                // a numeric string. pos is the caller's index as given, with no shift applied.
                put("id", (bannerItem.id ?: 0).toString())
                put("name", bannerItem.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_main_banner", map)
        }

        /**
         * page_type is always "3" in this overload, which keeps these clicks separate from the
         * HallBannerItem overload under the same event name. It ignores crowed_type entirely.
         */
        fun companyHallBannerClickLog(bannerItem: Banner?, pos: Int) {
            bannerItem ?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", "3")
                put("id", (bannerItem.id ?: 0).toString())
                put("name", bannerItem.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_main_banner", map)
        }

        /**
         * Sends without a loaded user and reports an empty user_id in that case. This differs from
         * myCompanyHomeClickLog, which returns early.
         */
        fun companyHomeClickLog() {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("c_index_company_homepage", map)
        }


        // 分享渠道 4、5 记为 "3"，其余记为 "1"
        private fun shareResultCode(shareChannel: Int) = when(shareChannel) {
            // companyShareClickLog and jobShareClickLog both call this helper, so the two events
            // code share_result the same way. The raw channel number is sent alongside, so this
            // code only groups channels.
            4, 5-> "3"
            else-> "1"

        }

        /**
         * user_type is "1" only for the exact string "personal". "company", null or any other
         * value gives "2". The test is the reverse of roleOf, which checks for "company", so a
         * null user_type is "2" here but "personal" there.
         */
        fun companyShareClickLog(companyId: String?, shareChannel: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("company_id", companyId ?: "")
                put("share_channel", shareChannel.toString())
                put("share_result", shareResultCode(shareChannel))
            }
            UMengUtils.onEventObject("c_company_share", map)
        }

        /**
         * Mirrors companyShareClickLog with job_id in place of company_id. It uses the same
         * user_type test and the same shareResultCode mapping.
         */
        fun jobShareClickLog(jobId: String?, shareChannel: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("job_id", jobId ?: "")
                put("share_channel", shareChannel.toString())
                put("share_result", shareResultCode(shareChannel))
            }
            UMengUtils.onEventObject("c_job_share", map)
        }

        /**
         * Returns early when no user is loaded. templateId is sent as its decimal string, and a
         * null jobId becomes an empty string.
         */
        fun posterDownloadClickLog(jobId: String?, templateId: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("job_id", jobId ?: "")
                put("template_id", templateId.toString())
            }
            UMengUtils.onEventObject("c_poster_download", map)
        }

        /**
         * Sends nothing when no user is loaded. Only the click time and user_id are included.
         */
        fun editContactClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_edit_contact", map)
        }

        /**
         * role comes from roleOf, so any user_type other than "company" is reported as "personal".
         * The item id falls back to "0" and the title to an empty string. A null item or a missing
         * user ends the call before anything is built.
         */
        fun helpAboutUsClickLog(item: UsageItem?, pos: Int) {
            item?:return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("id", (item.id ?: 0).toString())
                put("name", item.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help_about_us", map)
        }

        /**
         * This and the online-service and phone events below have the same fields, including role.
         * Only the event names tell them apart.
         */
        fun helpIdeaFeedbackClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help_feedback", map)
        }

        /**
         * Same shape as helpIdeaFeedbackClickLog, sent as c_my_help_online_service. No user means
         * no event.
         */
        fun helpOnlineServiceClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help_online_service", map)
        }

        /**
         * Same shape as the two help clicks above, sent as c_my_help_telephone_service. No user
         * means no event.
         */
        fun helpPhoneClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help_telephone_service", map)
        }
        /**
         * Identical in fields and null handling to helpAboutUsClickLog. Only the event name
         * differs, c_my_help_usage.
         */
        fun helpUsageClickLog(item: UsageItem?, pos: Int) {
            item?:return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("id", (item.id ?: 0).toString())
                put("name", item.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help_usage", map)
        }
        /**
         * Has the same fields as helpIdeaFeedbackClickLog but sends c_my_help instead of
         * c_my_help_feedback. Callers must pick the method whose event name they intend.
         */
        fun myHelpFeedbackClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_help", map)
        }

        /**
         * Takes the same ChannelItem as myChannelClickLog and builds the same fields plus role. It
         * sends them as c_my_service instead of c_my_function.
         */
        fun myServiceClickLog(channel: ChannelItem?, pos: Int) {
            channel?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("id", (channel.id ?: 0).toString())
                put("name", channel.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_service", map)
        }

        /**
         * page_type uses the same crowed_type test as the other hall events: 4 gives "2", and
         * anything else gives "1". A missing channel id is sent as "0".
         */
        fun hallGoldClickLog(channel: Channel?, pos: Int) {
            channel?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("id", (channel.id ?: 0).toString())
                put("name", channel.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_navigation", map)
        }

        /**
         * Same fields and page_type rule as the HallBannerItem overload of
         * companyHallBannerClickLog. It reports under c_index_long_banner.
         */
        fun hallLongBannerClickLog(bannerItem: HallBannerItem?, pos: Int) {
            bannerItem ?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("id", (bannerItem.id ?: 0).toString())
                put("name", bannerItem.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_long_banner", map)
        }

        /**
         * Reports a headline tap with the item id, title and position. A null item or a missing
         * user sends nothing.
         */
        fun hallNewsClickLog(info: NewInfo?, pos: Int) {
            info ?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("id", (info.id ?: 0).toString())
                put("name", info.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_headlines", map)
        }

        /**
         * The "more" tap carries no item fields, only page_type, the click time and user_id.
         */
        fun hallNewsMoreClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_headlines_more", map)
        }

        /**
         * Unlike the other hall item clicks, this sends no id field, only the job fair's title and
         * position.
         */
        fun hallMutualSelectClickLog(jobFair: JobFair?, pos: Int) {
            jobFair ?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("name", jobFair.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_sxh", map)
        }
        /**
         * Same shape as hallNewsMoreClickLog, sent as c_index_sxh_more. No user means no event.
         */
        fun hallMutualSelectMoreClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_sxh_more", map)
        }

        /**
         * Sends page_type, click time and user_id for the hall search tap. No user means no event.
         */
        fun hallSearchClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_search", map)
        }

        /**
         * The hall page view pairs the crowed_type page_type with the caller's start time and the
         * current end time.
         */
        fun hallShowLog(startTime:Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_index", map)
        }
        /**
         * Takes a HallBannerItem like the banner clicks, but reports under
         * c_index_special_subject.
         */
        fun hallSpecialRecClickLog(specialRec: HallBannerItem?, pos: Int) {
            specialRec?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("id", (specialRec.id ?: 0).toString())
                put("name", specialRec.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_special_subject", map)
        }
        /**
         * name comes from companyname rather than title, and a missing company id is sent as "0".
         */
        fun hotCompanyClickLog(companyItem: Company?, pos: Int) {
            companyItem?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(userInfo.crowed_type == 4) "2" else "1")
                put("id", (companyItem.id ?: 0).toString())
                put("name", companyItem.companyname ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_index_hot_company", map)
        }


        /**
         * A time-span view event with only user_id besides the times. It is skipped when no user
         * is loaded.
         */
        fun jobSearchRecLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_job_search", map)
        }

        /**
         * The map is declared with nullable values so that a null reqParam can be stored under
         * filter. The parameter object itself goes into the map, not a string form of it, and the
         * map is cast to the Map<String, Any> type that onEventObject takes.
         */
        fun jobSearchResultLog(startTime: Long, reqParam: JobSearchParam?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any?>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("filter", reqParam)
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_job_search_result", map as Map<String, Any>)
        }

        /**
         * Same fields and nullable filter handling as jobSearchResultLog, reported as
         * s_job_recommend.
         */
        fun jobTabRecLog(startTime: Long, reqParam: JobSearchParam?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any?>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("filter", reqParam)
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_job_recommend", map as Map<String, Any>)
        }

        /**
         * Maps the caller's entry tag to a previous_page code. For example, "search" gives "3",
         * and null or an unlisted tag gives an empty string. This table differs from
         * toResumePreviousPageCode: "chat_top" is "5" here but "6" there, and "list" appears only
         * there.
         */
        private fun toJobPreviousPageCode(enter: String?) = when(enter) {
            "hall"->"1"
            "job_list"->"2"
            "search"->"3"
            "invite_card"->"4"
            "chat_top"->"5"
            else-> ""
        }

        /**
         * Returns without sending when the job is null or no user is loaded. All other fields fall
         * back to empty strings.
         */
        fun jobDetailLog(enter: String?, startTime: Long, job: JobDetail?) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return

            val map = HashMap<String, Any>().apply {
                put("previous_page", toJobPreviousPageCode(enter))
                // The checks run in this order. If is_apply_start is anything but 1, the result is
                // "4" whatever the other fields hold. Otherwise status 2 gives "3", then applied 1
                // gives "2", and anything else gives "1". For example, is_apply_start 1, status 2
                // and applied 1 give "3", because status is tested before applied.
                put("deliver_state", if(job.is_apply_start != 1) "4" else {
                    if (job.status == 2) "3" else {
                        if (job.applied == 1) "2" else "1"
                    }
                })
                put("job_id", job.job_id ?: "")
                put("job_name", job.job_name ?: "")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("user_id", userInfo.id ?: "")
                // The detail view names its interval view_time_start and view_time_end rather than
                // start_time and end_time. Both use the same DATE_PATTERN.
                put("view_time_start", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("view_time_end", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
            }
            UMengUtils.onEventObject("s_job_detail", map)
        }

        /**
         * A plain time-span view event for the job intention page. It is skipped without a user.
         */
        fun jobIntentionLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_job_intention", map)
        }

        /**
         * page_type is "1" only for the exact type "add". Any other string, such as "edit", gives
         * "2".
         */
        fun jobIntentionEditLog(startTime: Long, type: String) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", if(type == "add") "1" else "2")
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("s_job_intention_edit", map)
        }

        /**
         * The "my" tab view includes role from roleOf along with the time span.
         */
        fun myTabLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("s_my", map)
        }

        /**
         * enter_type is fixed at "2" for this scan entry point under the shared c_scan event name.
         */
        fun myTabScanQRClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
                put("enter_type", "2")
            }
            UMengUtils.onEventObject("c_scan", map)
        }

        /**
         * Sends the role held before the switch, since roleOf reads the current userInfo at the
         * moment of the call.
         */
        fun mySwitchRoleClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_switch_identity", map)
        }

        /**
         * verify_state is "1" only when verification_status equals 2. Any other value, including
         * null, gives "2".
         */
        fun myVerifyClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("verify_state", if(userInfo.verification_status == 2) "1" else "2")
            }
            UMengUtils.onEventObject("c_my_authentication", map)
        }

        /**
         * Same inputs as myServiceClickLog but without the role field, sent as c_my_function.
         */
        fun myChannelClickLog(channel: ChannelItem?, pos: Int) {
            channel?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("id", (channel.id ?: 0).toString())
                put("name", channel.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_function", map)
        }

        /**
         * Reports a banner tap on the "my" page with id (default "0"), title, position and role.
         */
        fun myBannerClickLog(banner: BannerItem?, pos: Int) {
            banner?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("id", (banner.id ?: 0).toString())
                put("name", banner.title ?: "")
                put("pos", pos.toString())
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_banner", map)
        }

        /**
         * This and the next four "my" clicks send only the click time and user_id, with no role.
         * They are skipped when no user is loaded.
         */
        fun myResumeClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_edit_resume", map)
        }

        /**
         * Same two fields as myResumeClickLog, under c_my_collected_positions.
         */
        fun myCollectJobClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_collected_positions", map)
        }

        /**
         * Same two fields as myResumeClickLog, under c_my_submitted_resumes.
         */
        fun myDeliverResumeClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_submitted_resumes", map)
        }

        /**
         * Same two fields as myResumeClickLog, under c_my_followed_companies.
         */
        fun myFollowCompanyClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_followed_companies", map)
        }

        /**
         * Same two fields as myResumeClickLog, under c_my_browsed_jobs.
         */
        fun myBrowseRecordClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_browsed_jobs", map)
        }

        /**
         * Returns early without a user, unlike companyHomeClickLog, which sends an empty user_id
         * instead.
         */
        fun myCompanyHomeClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_my_company_homepage", map)
        }

        /**
         * The settings clicks from here through mySetClickLog all send the click time, user_id and
         * role. Only their event names differ, except that setLogoutClickLog adds result.
         */
        fun setSafetyClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_account", map)
        }
        /**
         * Settings privacy tap, with the same fields as setSafetyClickLog.
         */
        fun setPrivacyClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_privacy", map)
        }
        /**
         * Settings group chat tap, with the same fields as setSafetyClickLog.
         */
        fun setGroupClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_group_chat", map)
        }
        /**
         * Settings blacklist tap, with the same fields as setSafetyClickLog.
         */
        fun setBlackListClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_blacklist", map)
        }
        /**
         * Settings update check tap, with the same fields as setSafetyClickLog.
         */
        fun setUpdateClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_check_update", map)
        }

        /**
         * Settings cache clear tap, with the same fields as setSafetyClickLog.
         */
        fun setClearCacheClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_clear_cache", map)
        }

        /**
         * Settings login log tap, with the same fields as setSafetyClickLog.
         */
        fun setLoginLogClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_login_log", map)
        }

        /**
         * type is sent as its decimal string under result. The user is read at call time, so this
         * has to be called while userInfo is still loaded, or nothing is sent.
         */
        fun setLogoutClickLog(type: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("result", type.toString())
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set_logout", map)
        }

        /**
         * The entry tap into settings, with the same three fields as the individual settings
         * clicks.
         */
        fun mySetClickLog() {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_set", map)
        }

        /**
         * Accepts a nullable user, but every caller in this class has already returned early when
         * the user is null. Only an exact "company" yields "company", while null, "personal" or
         * any other value yields "personal". The authentication events apply the same test but
         * send "2" or "1" instead.
         */
        private fun roleOf(user: UserModel?) = if(user?.user_type == "company") "company" else "personal"

        /**
         * share_result is always "1" here and does not go through shareResultCode. share_type is
         * the caller's number as a string.
         */
        fun myShareClickLog(shareType: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("share_type", shareType.toString())
                put("share_result", "1")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_my_share", map)
        }

        /**
         * Sends even without a user, apply or job_info, and each missing value becomes an empty
         * string through the safe-call chain. pageType is stored unchanged.
         */
        fun resumeCardClickLog(pageType: String, apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("page_type", pageType)
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                // A null process becomes an empty string before the mapping, and the mapping then
                // returns an empty string. A missing apply therefore yields an empty resume_state.
                put("resume_state", toResumeStateCode(apply?.process ?: ""))
                put("to_user_id", apply?.contact_user?.id ?: "") //聊天对方id
                put("to_user_name", apply?.contact_user?.name ?: "") //聊天对方名称
            }
            UMengUtils.onEventObject("c_resume_card", map)
        }

        /**
         * The message tab view includes role and the time span, and it is skipped when no user is
         * loaded.
         */
        fun msgTabShowLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("s_message", map)
        }

        /**
         * msgType goes into column_name unchanged, so the reported values are whatever the callers
         * pass.
         */
        fun notifyMsgClickLog(msgType: String) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("column_name", msgType)
                put("role", roleOf(userInfo))
            }
            UMengUtils.onEventObject("c_message_column", map)
        }

        /**
         * Sends only the click time, user_id and the mapped resume_state, with no job or contact
         * fields. Works without a user.
         */
        fun resumeDetailRecordClickLog(apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("resume_state", toResumeStateCode(apply?.process ?: ""))
            }
            UMengUtils.onEventObject("c_resume_detail_record", map)
        }

        /**
         * Carries the full job and contact field set plus resume_state. Each missing piece becomes
         * an empty string.
         */
        fun resumeDetailPostilClickLog(apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("to_user_id", apply?.contact_user?.id ?: "")
                put("to_user_name", apply?.contact_user?.name ?: "")
                put("resume_state", toResumeStateCode(apply?.process ?: ""))
            }
            UMengUtils.onEventObject("c_resume_detail_postil", map)
        }

        /**
         * handle is stored unchanged. Unlike the neighbouring resume detail clicks, this event has
         * no resume_state.
         */
        fun resumeDetailHandleClickLog(handle: String, apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("handle", handle)
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("to_user_id", apply?.contact_user?.id ?: "")
                put("to_user_name", apply?.contact_user?.name ?: "")
            }
            UMengUtils.onEventObject("c_resume_detail_handle", map)
        }

        /**
         * Has the same job and contact fields as resumeDetailHandleClickLog, without handle and
         * without resume_state.
         */
        fun resumeDetailGetContactClickLog(apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("to_user_id", apply?.contact_user?.id ?: "")
                put("to_user_name", apply?.contact_user?.name ?: "")
            }
            UMengUtils.onEventObject("c_resume_detail_obtain_contact", map)
        }

        /**
         * Has the same fields as resumeDetailPostilClickLog, including resume_state, under
         * c_resume_detail_copy_contact.
         */
        fun resumeDetailCopyContactClickLog(apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("to_user_id", apply?.contact_user?.id ?: "")
                put("to_user_name", apply?.contact_user?.name ?: "")
                put("resume_state", toResumeStateCode(apply?.process ?: ""))
            }
            UMengUtils.onEventObject("c_resume_detail_copy_contact", map)
        }

        /**
         * Has the same fields and order of lookups as resumeCardClickLog, under c_resume_chat.
         * pageType is stored unchanged.
         */
        fun resumeToChatClickLog(pageType: String, apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("page_type", pageType)
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("resume_state", toResumeStateCode(apply?.process ?: ""))
                put("to_user_id", apply?.contact_user?.id ?: "")
                put("to_user_name", apply?.contact_user?.name ?: "")
            }
            UMengUtils.onEventObject("c_resume_chat", map)
        }

        /**
         * previous_page goes through toResumePreviousPageCode, not the job table. Both invite
         * fields are always sent as empty strings.
         */
        fun resumeDetailShowLog(enter: String?, startTime: Long, apply: Apply?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("previous_page", toResumePreviousPageCode(enter))
                put("view_time_start", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("view_time_end", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("job_id", apply?.job_info?.job_id ?: "")
                put("job_name", apply?.job_info?.job_name ?: "")
                put("company_id", apply?.job_info?.company_id ?: "")
                put("company_name", apply?.job_info?.company_name ?: "")
                put("user_id", userInfo?.id ?: "")
                // The applicant fields come from contact_user and the status from the mapped
                // process, so a null apply leaves all three empty.
                put("apply_resume_status", toResumeStateCode(apply?.process ?: ""))
                put("apply_user_id", apply?.contact_user?.id ?: "")
                put("apply_user_name", apply?.contact_user?.name ?: "")
                put("invite_or_not", "") //是否主动邀约
                put("invite_user_id", "") // 邀约人id
            }
            UMengUtils.onEventObject("s_resume_detail", map)
        }

        /**
         * For example, "resume_detail" gives "4" and "chat_top" gives "6". Null or an unlisted
         * source gives an empty string.
         */
        private fun toResumePreviousPageCode(source: String?) = when(source) {
            "hall"->"1"
            "list"->"2"
            "search"->"3"
            "resume_detail"->"4"
            "chat"->"5"
            "chat_top"->"6"
            else-> ""
        }

        /**
         * The company fields come from the viewer's profile, as in companyTalentShowLog. Unlike
         * that method, this one sends even when no user is loaded.
         */
        fun resumeSearchRecShowLog(startTime: Long, process: String) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", userInfo?.company_id ?: "")
                put("company_name", userInfo?.company_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("resume_tab", toResumeStateCode(process))
            }
            UMengUtils.onEventObject("s_resume_search", map)
        }

        /**
         * keyword is stored as given. The filter object goes in as a value that may be null, which
         * is why the map allows nulls and is cast before sending.
         */
        fun resumeSearchShowLog(startTime: Long, keyword: String, process: String, filterParam: ReqResumeListParam?) {
            val userInfo = UserDataManager.getIns().userInfo

            val map = HashMap<String, Any?>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("company_id", userInfo?.company_id ?: "")
                put("company_name", userInfo?.company_name ?: "")
                put("user_id", userInfo?.id ?: "")
                put("resume_tab", toResumeStateCode(process))
                put("keyword", keyword)
                put("filter_param", filterParam)
            }
            UMengUtils.onEventObject("s_resume_search_result", map as Map<String, Any>)
        }

        /**
         * fromType picks page_type: "jobTab" gives "1", "jobSearch" gives "2", and any other
         * string gives "99". A missing job_id becomes "0" here, whereas the other job events use
         * an empty string.
         */
        fun jobCardClickLog(job: JobDetail?, pos: Int, fromType: String) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val who = when(fromType) {
                "jobTab"->"1"
                "jobSearch"-> "2"
                else-> "99"
            }
            val map = HashMap<String, Any>().apply {
                put("page_type", who)
                put("job_id", job.job_id ?: "0")
                put("job_name", job.job_name ?: "")
                put("pos", pos.toString())
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_job_card", map)
        }

        /**
         * Sends the job and company fields for a report tap. A null job or a missing user sends
         * nothing.
         */
        fun jobReportClickLog(job: JobDetail?) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("job_id", job.job_id ?: "")
                put("job_name", job.job_name ?: "")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_job_report", map)
        }

        /**
         * page_type is fixed at "1" for a company card opened from a job. Only company fields come
         * from the job.
         */
        fun jobCompanyClickLog(job: JobDetail?) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("page_type", "1")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_company_card", map)
        }

        /**
         * Records a start and end time span like the view events, but under a click-prefixed event
         * name, c_job_map.
         */
        fun jobMapLog(startTime: Long) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_job_map", map)
        }

        /**
         * click_time uses the caller's clickTime rather than the clock, so it can be earlier than
         * the moment the event is sent. type becomes result, and a null failMsg becomes an empty
         * string.
         */
        fun jobDeliverClickLog(clickTime: Long, job: JobDetail?, type: Int, failMsg: String? = "") {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("job_id", job.job_id ?: "")
                put("job_name", job.job_name ?: "")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(clickTime, DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("result", type.toString())
                put("fail_msg", failMsg ?: "")
                // The chatAiApply key is added only when logAutoApply is true, and otherwise it is
                // absent rather than empty. logPageFrom "chat_top" gives "1", "invite_card" gives
                // "2", "chat_bottom" gives "3", and anything else gives an empty string.
                if(job.logAutoApply) {
                    put("chatAiApply", when(job.logPageFrom) {
                        "chat_top"-> "1"
                        "invite_card"-> "2"
                        "chat_bottom"-> "3"
                        else-> ""
                    })
                }
            }
            UMengUtils.onEventObject("c_job_submit", map)
        }

        /**
         * collect and type are sent as their decimal strings under collect and enter_type. The job
         * and company fields fall back to empty strings.
         */
        fun jobCollectionClickLog(job: JobDetail?, collect: Int, type: Int) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("collect", collect.toString())
                put("enter_type", type.toString())
                put("job_id", job.job_id ?: "")
                put("job_name", job.job_name ?: "")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_job_favorate", map)
        }

        /**
         * Sends the job and company fields for a chat tap from a job. A null job or a missing user
         * sends nothing.
         */
        fun jobChatClickLog(job: JobDetail?) {
            job?: return
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("job_id", job.job_id ?: "")
                put("job_name", job.job_name ?: "")
                put("company_id", job.company_id ?: "")
                put("company_name", job.company_name ?: "")
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
            }
            UMengUtils.onEventObject("c_job_chat", map)
        }
        /**
         * type and result are caller numbers sent as decimal strings, with no mapping in this
         * class.
         */
        fun jobMapNavigationLog(type: Int, result: Int) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("type", type.toString())
                put("result", result.toString())
            }
            UMengUtils.onEventObject("c_job_map_navigation", map)
        }

        /**
         * sUId and sUType are stored unchanged as the sharer's id and type. user_type uses the
         * same "personal" test as the share click events.
         */
        fun jobShareCommandDialogClickLog(jobId:String?, sUId:String?, sUType:String?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("job_id", jobId ?: "")
                put("share_user_id", sUId ?: "")
                put("share_user_type", sUType ?: "")
            }
            UMengUtils.onEventObject("s_job_share_click", map)
        }

        /**
         * The dialog view uses the view_time field names and otherwise matches
         * jobShareCommandDialogClickLog.
         */
        fun jobShareCommandDialogShowLog(startTime: Long, jobId:String?, sUId:String?, sUType:String?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("view_time_start", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("view_time_end", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("job_id", jobId ?: "")
                put("share_user_id", sUId ?: "")
                put("share_user_type", sUType ?: "")
            }
            UMengUtils.onEventObject("s_job_share", map)
        }

        /**
         * Mirrors jobShareCommandDialogClickLog with company_id in place of job_id.
         */
        fun companyShareCommandDialogClickLog(companyId:String?, sUId:String?, sUType:String?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("company_id", companyId ?: "")
                put("share_user_id", sUId ?: "")
                put("share_user_type", sUType ?: "")
            }
            UMengUtils.onEventObject("s_company_share_click", map)
        }

        /**
         * Mirrors jobShareCommandDialogShowLog with company_id in place of job_id.
         */
        fun companyShareCommandDialogShowLog(startTime: Long, companyId:String?, sUId:String?, sUType:String?) {
            val userInfo = UserDataManager.getIns().userInfo ?: return
            val map = HashMap<String, Any>().apply {
                put("view_time_start", TimeUtil.millisToStringDate(startTime, DATE_PATTERN))
                put("view_time_end", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo.id ?: "")
                put("user_type", if(userInfo.user_type == "personal") "1" else "2")
                put("company_id", companyId ?: "")
                put("share_user_id", sUId ?: "")
                put("share_user_type", sUType ?: "")
            }
            UMengUtils.onEventObject("s_company_share", map)
        }


        /**
         * Maps seven known process names to "1" through "7" in the listed order, so "employ" gives
         * "5". An empty or unlisted string gives an empty string. The talent tab, resume search
         * and resume detail and card events all share this table.
         */
        private fun toResumeStateCode(process:String) = when (process) {
            "selecting"->"1"
            "selected"->"2"
            "exam"->"3"
            "interview"->"4"
            "employ"->"5"
            "eliminate"->"6"
            "refund"->"7"
            else->""
        }
        /**
         * Sends even without a user. role is "2" only for user_type "company" and "1" otherwise,
         * including when there is no user. A null startTime makes start and end the same moment.
         */
        fun authenticationFaceShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?: System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
            }
            UMengUtils.onEventObject("s_real_name_authentication_face", map)
        }

        /**
         * Same fields and null handling as authenticationFaceShowLog, for the information page.
         */
        fun authenticationInformationShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
            }
            UMengUtils.onEventObject("s_real_name_authentication_information", map)
        }

        /**
         * Same fields and null handling as authenticationFaceShowLog, for the upload page.
         */
        fun authenticationUploadShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
            }
            UMengUtils.onEventObject("s_real_name_authentication_upload", map)
        }

        /**
         * state is stored unchanged next to the usual authentication fields. No mapping is
         * applied.
         */
        fun authenticationResultShowLog(startTime: Long?, state: String) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
                put("state", state)
            }
            UMengUtils.onEventObject("s_real_name_authentication_review", map)
        }

        /**
         * result is a caller string stored unchanged, unlike informationStep3ShowLog, which
         * formats an Int.
         */
        fun authenticationResultDialogShowLog(startTime: Long?, result: String) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
                put("result", result)
            }
            UMengUtils.onEventObject("s_real_name_authentication_popup", map)
        }

        /**
         * A click event with the role code and the caller's type string. It is sent even when no
         * user is loaded.
         */
        fun authenticationResultDialogClickLog(type:String) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("role", if(userInfo?.user_type == "company") "2" else "1")
                put("type", type)
            }
            UMengUtils.onEventObject("c_real_name_authentication_popup_button", map)
        }

        /**
         * The company authentication pages send no role field, only the time span and user_id. A
         * null startTime gives a zero-length span.
         */
        fun companyAuthStep1ShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?: System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("s_company_authentication_join", map)
        }

        /**
         * Same shape as companyAuthStep1ShowLog, for the information step.
         */
        fun companyAuthStep2ShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("s_company_authentication_information", map)
        }

        /**
         * Same shape as companyAuthStep1ShowLog, for the upload step.
         */
        fun companyAuthStep3ShowLog(startTime: Long?) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
            }
            UMengUtils.onEventObject("s_company_authentication_upload", map)
        }

        /**
         * Adds the caller's state string unchanged to the time span and user_id.
         */
        fun companyAuthStep4ShowLog(startTime: Long?, state:String) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("start_time", TimeUtil.millisToStringDate(startTime?:System.currentTimeMillis(), DATE_PATTERN))
                put("end_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("state", state)
            }
            UMengUtils.onEventObject("s_company_authentication_review", map)
        }

        /**
         * type is stored unchanged. Like the other company authentication events, this one is sent
         * even without a loaded user.
         */
        fun companyAuthClickLog(type:String) {
            val userInfo = UserDataManager.getIns().userInfo
            val map = HashMap<String, Any>().apply {
                put("click_time", TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN))
                put("user_id", userInfo?.id ?: "")
                put("type", type)
            }
            UMengUtils.onEventObject("c_company_authentication_review_button", map)
        }
    }
}
