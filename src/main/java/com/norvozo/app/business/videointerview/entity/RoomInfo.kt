package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * 房间信息
 */
data class RoomInfo(

    var app_id: Int,//应用id
    var end_time: Long,//结束时间
    var id: Int,//id
    var monitor: Int,//添加监控的类型:0 未添加,1管理员添加,2企业hr添加,3职位发布者添加
    var room_name: String?,//房间名称
    var show_view: Int,//查看主播视图:0 未开启;1 已开启
    var single: Int,//单人视频面试: 0 多人视频；1 单人视频
    var single_cn: String?,//单人视频面试描述
    var speak_status: Int,//语音状态:0 未上麦;1 已上麦;2已闭麦
    var speak_status_cn: String?,//语音状态描述
    var start_time: Long,//开始时间
    var status: Int,//面试状态:1 未开始;2 面试中;3 已结束 4 对方未在线
    var status_cn: String?,//面试状态描述
    var video_biz: String?,//房间号
    var video_status: Int,//视频状态:0 视频未打开;1 视频已打开;2 离场 3.视频共享中 4.共享状态关闭
    var video_status_cn: String?,//视频状态描述
    var msg: String?,//消息
    var waiting_img_url: String?,//等待页面图片url

    //回放相关
    var is_recording: Int,//录制标识:1 录制中(可正常观看);2 录制中(不可正常观看) 3录制生成中(保留,可不用处理)
    var recording_user_ids: String?,//录制状态下，“,”分割的人员id，包含主用户id和能看到主播视角上麦的人员id(企业id)
    var chat_status: Int?,
    var chat_status_cn: String?,

    var notice: String?,//公告
    var waiting_show_notice: Int?,//是否显示公告:1 显示;2 隐藏
) : ProguardKeep
