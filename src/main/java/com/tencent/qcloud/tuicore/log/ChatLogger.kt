/*
 * Builds analytics events for the chat screens and sends each one through UMengUtils.onEvent as a
 * new map from string to string. Each public function in the companion object fills its own map
 * from its arguments and from shared lookups. These lookups are the current user id and role from
 * UserDataManager.ins, plus timestamps formatted by millisToStringDate. Nothing is kept between
 * calls. The show-log functions take a page entry time and pair it with the current time at the
 * moment of the call. Missing values become empty strings, so no map value is null.
 */
package com.tencent.qcloud.tuicore.log

import com.tool.common.log.UMengUtils
import com.tool.common.user.UserDataManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds only a companion object, so callers use ChatLogger.imXxx(...) without creating an
 * instance.
 */
class ChatLogger {
    companion object {
        /**
         * Falls back to "" when UserDataManager has no user id, so the user_id field is sent empty
         * rather than skipped.
         */
        private fun getUId(): String {
            return UserDataManager.ins.getUserId() ?: ""
        }

        /**
         * Returns "" when either userInfo or its user_type is null. Callers compare the result
         * with "company" to pick a numeric user_type code, or send it raw as role.
         */
        private fun getUserRole(): String {
            return UserDataManager.ins.userInfo?.user_type ?: ""
        }

        /**
         * A new SimpleDateFormat is built on each call because SimpleDateFormat is not
         * thread-safe, so logging from several threads never shares one formatter. Output uses the
         * device's default time zone and is cut to whole seconds, so 1500 ms and 1999 ms past a
         * second give the same string.
         */
        private fun millisToStringDate(millis: Long): String {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return format.format(Date(millis))
        }

        /**
         * s_send_resume/c_send_resume/c_send_resume_result/c_resume_sent
         *
         * @param startTime   time the page was entered
         */
        fun imSendResumeShowLog(startTime: Long) {
            val map = HashMap<String, String>()
            map["user_id"] = getUId()
            map["view_time_start"] = millisToStringDate(startTime)
            // The end time is taken when this runs, so the logged viewing span only matches the
            // visit if the function is called as the page is left.
            map["view_time_end"] = millisToStringDate(System.currentTimeMillis())
            UMengUtils.onEvent("s_send_resume", map)
        }

        fun imSendResumeClickLog(chatGroup: Boolean, objPersonal: Boolean, objCompany: Boolean) {
            // The flags are checked in a fixed order, and chatGroup wins over both others. For
            // example, (true, true, false) gives "3", (false, true, true) gives "1", (false,
            // false, true) gives "2", and all false keeps the fallback "99".
            var objVaule = "99"
            if (chatGroup) {
                objVaule = "3"
            } else if (objPersonal) {
                objVaule = "1"
            } else if (objCompany) {
                objVaule = "2"
            }
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["object"] = objVaule
            UMengUtils.onEvent("c_send_resume", map)
        }

        fun imSendResumeActionClickLog(clickButton: String) {
            val map = HashMap<String, String>()
            map["user_id"] = getUId()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["click_button"] = clickButton
            UMengUtils.onEvent("c_send_resume_result", map)
        }

        fun imSendResumeCardClickLog(clickScene: String, resumeUserId: String?) {
            val map = HashMap<String, String>()
            map["click_user_id"] = getUId()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            // Only the exact role "company" maps to "2". Any other role, including an empty one
            // from a missing userInfo, is reported as "1".
            map["user_type"] = if (getUserRole() == "company") "2" else "1"
            // A null resume owner is sent as "", so the map never holds null.
            map["resume_user_id"] = resumeUserId ?: ""
            map["click_scene"] = clickScene
            UMengUtils.onEvent("c_resume_sent", map)
        }

        /**
         * s_invite_apply/c_invite_apply/c_apply_invitation/c_invite_apply_result
         *
         * @param startTime   time the page was entered
         */
        fun imInviteDeliverShowLog(startTime: Long) {
            val map = HashMap<String, String>()
            map["user_id"] = getUId()
            map["view_time_start"] = millisToStringDate(startTime)
            map["view_time_end"] = millisToStringDate(System.currentTimeMillis())
            UMengUtils.onEvent("s_invite_apply", map)
        }

        /**
         * @param enter          invite entrance
         * @param jobId          logged as empty when null
         * @param inviteUserId   invited user id
         */
        fun imInviteDeliverClickLog(enter: String, jobId: String?, inviteUserId: String?) {
            val map = HashMap<String, String>()
            map["invite_entrance"] = enter
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            // A null jobId or inviteUserId is stored as "", so the event still carries both keys.
            map["job_id"] = jobId ?: ""
            map["user_id"] = getUId()
            map["invite_user_id"] = inviteUserId ?: ""
            UMengUtils.onEvent("c_invite_apply", map)
        }

        fun imInviteDeliverCardClickLog(inviteResult: String) {
            val map = HashMap<String, String>()
            // Unlike the other events, this one does not include user_id. It carries only the
            // numeric user type, the time and the result passed in.
            map["user_type"] = if (getUserRole() == "company") "2" else "1"
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["invite_result"] = inviteResult
            UMengUtils.onEvent("c_apply_invitation", map)
        }

        fun imInviteDeliverActionClickLog(clickButton: String) {
            val map = HashMap<String, String>()
            map["user_id"] = getUId()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["click_button"] = clickButton
            UMengUtils.onEvent("c_invite_apply_result", map)
        }

        /**
         * s_message_find_user/c_message_find_user
         *
         * @param startTime   time the find people page was entered
         */
        fun imFindPeopleShowLog(startTime: Long) {
            val map = HashMap<String, String>()
            // Both times are formatted the same way. With start 10:00:00 and a call at 10:02:30,
            // the two fields differ by the visit length of 2 min 30 s.
            map["view_time_start"] = millisToStringDate(startTime)
            map["view_time_end"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            UMengUtils.onEvent("s_message_find_user", map)
        }

        fun imFindPeopleClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["user_type"] = if (getUserRole() == "company") "2" else "1"
            UMengUtils.onEvent("c_message_find_user", map)
        }

        /**
         * @param startTime   time the chat page was entered
         */
        fun imChatShowLog(startTime: Long, chatType: String) {
            val map = HashMap<String, String>()
            // This event uses the keys start_time and end_time instead of view_time_start and
            // view_time_end. It also sends the raw role string rather than the "1"/"2" code.
            map["start_time"] = millisToStringDate(startTime)
            map["end_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            map["chat_type"] = chatType
            UMengUtils.onEvent("s_message_chat", map)
        }

        fun imChatUndisturbedClickLog(clickType: String, chatType: String) {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            // clickType is passed through unchanged, so the caller decides what values mean on and
            // off.
            map["click_type"] = clickType
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            map["chat_type"] = chatType
            UMengUtils.onEvent("c_message_chat_undisturbed", map)
        }

        fun imChatSetTopClickLog(clickType: String, chatType: String) {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            // Same field layout as the undisturbed event, differing only in the event name, so
            // both need the same caller values for clickType and chatType.
            map["click_type"] = clickType
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            map["chat_type"] = chatType
            UMengUtils.onEvent("c_message_chat_top", map)
        }

        fun imChatClearClickLog(chatType: String) {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            map["chat_type"] = chatType
            // Clearing history logs no click_type, only who cleared and in which chat type.
            UMengUtils.onEvent("c_message_chat_clear_chat_history", map)
        }

        fun imChatShareGroupClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            // Group share and exit carry no chat_type, so only the time, user and role are
            // recorded.
            UMengUtils.onEvent("c_message_group_chat_share", map)

        }

        fun imChatExitGroupClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            UMengUtils.onEvent("c_message_group_chat_exit", map)
        }

        fun imChatBlockClickLog(clickType: String) {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            // clickType is the caller's own string for the blacklist action and is not checked
            // here.
            map["click_type"] = clickType
            UMengUtils.onEvent("c_message_single_chat_blacklist", map)
        }

        fun imAddGroupClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            // result is always sent as an empty string, so this event records only that the click
            // happened.
            map["result"] = ""
            UMengUtils.onEvent("c_message_join_group_chat", map)
        }

        fun imLaunchGroupClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            // Like the join event, result is fixed to "" and carries no outcome.
            map["result"] = ""
            UMengUtils.onEvent("c_message_start_group_chat", map)
        }

        fun imChatFunctionClickLog(function: String, chatType: String) {
            val map = HashMap<String, String>()
            // No click_time is added here, so this event carries only the function name, user,
            // role and chat type.
            map["function"] = function
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            map["chat_type"] = chatType
            UMengUtils.onEvent("c_message_chat_function", map)
        }

        fun imMsgClearClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            UMengUtils.onEvent("c_message_clear_unread_message", map)
        }

        fun imMsgSearchClickLog(keyword: String?) {
            val map = HashMap<String, String>()
            // A null keyword is sent as ""; otherwise the keyword is logged exactly as typed, with
            // no trimming.
            map["keyword"] = keyword ?: ""
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            UMengUtils.onEvent("c_message_search", map)
        }

        fun imChatScanQRClickLog() {
            val map = HashMap<String, String>()
            map["click_time"] = millisToStringDate(System.currentTimeMillis())
            map["user_id"] = getUId()
            map["role"] = getUserRole()
            // enter_type is fixed to "1" for every scan logged through this function.
            map["enter_type"] = "1"
            UMengUtils.onEvent("c_scan", map)
        }
    }
}
