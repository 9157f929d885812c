/*
 * Holds one video interview room's state: both user lists, room, app and sign info, video type,
 * wait time, candidate countdown and chat messages.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * Data-class equality compares every field, and user list entries match on room_id and user_id
 * alone.
 */
data class InterviewRoom(

     var allUserList: ArrayList<InterviewUserInfo>?,

    var appInfo: AppInfo?,

    var checkNetworkSignInfo: CheckNetworkSignInfo?,

    var onlineUserList: ArrayList<InterviewUserInfo>?,

    // 系统房间信息
    var roomInfo: RoomInfo?,

    // im 用户签名
    var signInfo: SignInfo?,

    var userInfo: InterviewUserInfo?,

    var video: Boolean,

    //视频面试类型 1:腾讯会议 2:腾讯tic
    var videoType: String?,

    // 进入时候得等待时间 等待时间以秒为单位
    var wait_time: Int?,

    // 候选人倒计时
    var countdown: CountDownInfo?,

    var chatData : List<InterviewMsg>?

) : ProguardKeep
