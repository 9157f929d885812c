package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * 签名信息
 */
data class SignInfo(

    var currtime: Long,//当前时间
    var record: Int,//是否能录制:0 不能录; 1能录制
    var sdkAppId: String?,//sdk的appid
    var shareUserId: String?,//分享用户id
    var shareUserSig: String?,//分享用户签名
    var userId: String?,//用户id
    var userSig: String?,//用户签名

    ) : ProguardKeep
