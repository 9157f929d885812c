/*
 * Waiting-room payload with app, network-sign, room and user details, video settings, wait time
 * and chat messages; only video is non-null.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

data class WaitingInfo(
    var appInfo: AppInfo?,
    var checkNetworkSignInfo: CheckNetworkSignInfo?,
    var roomInfo: RoomInfo?,
    var userInfo: InterviewUserInfo?,
    var video: Boolean,
    var videoType: String?,
    var wait_time: Int?,
    var chatData: List<InterviewMsg>?,
) : ProguardKeep {
}
