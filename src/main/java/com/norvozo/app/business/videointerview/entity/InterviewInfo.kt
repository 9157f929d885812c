package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * Holds two separate codes: type is the meeting state (1–3) and user_status is this user's own
 * state (0–5). Each has a _cn display text.
 */
data class InterviewInfo(

    var address: String?,
    // 识米appid
    var app_id: Int,
    // 面试邀请码 (已预约未入会非空）
    var code: String?,
    // 国聘slug
    var guopin_user_id: String?,
    // 房间id
    var id: Int,
    var ip: String?,
    var login_time: Int,
    // 房间号
    var room_id: Int,
    // 房间名
    var room_name: String?,
    // 开始日期
    var start_date: String?,
    // 开始时间 时间戳，秒
    var start_time: String?,

    // 会议状态 1 预定状态 2 正在会议 3会议已结束
    var type: Int,
    // 会议状态文案
    var type_cn: String?,
    // 国聘id
    var uid: Int,
    var user_agent: String?,
    var version_code: String?,

    // 0默认未预约，1已预约未进入，2进入等待室，3等待室退出，4活动中，5活动中自动退出
    var user_status: Int,
    // 未预约、已预约未入会、已入会、手动退出会议、自动退出会议
    var user_status_cn: String?
) : ProguardKeep
