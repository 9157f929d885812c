/*
 * Sends a click event for the information card through UMengUtils.onEvent, carrying the current
 * time and the signed-in user's id.
 */
package com.norvozo.module_mine.log

import com.tool.common.log.UMengUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.TimeUtil

import java.util.HashMap

class MineLogger {
    companion object{
        private const val dateTimePattern = "yyyy-MM-dd HH:mm:ss"
        fun myInformationClickLog() {
            // With no user info no event is sent; a null id is sent as an empty string.
            val userInfo = UserDataManager.ins.getUserInfo()?:return
            val values = HashMap<String, String>()
            values["click_time"] = TimeUtil.millisToStringDate(System.currentTimeMillis(), dateTimePattern)
            values["user_id"] = userInfo.id?:""
            UMengUtils.onEvent("c_my_information_card", values)
        }
    }
}
