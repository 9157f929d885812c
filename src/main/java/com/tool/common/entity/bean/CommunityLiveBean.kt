/*
 * Describes one community live session and its host: schedule and status strings, counters,
 * channel and organisation details, and a nested LiveCoverFileBean for the cover. Every field is
 * nullable, and isBlueV derives a flag from orgAuth.
 */
package com.tool.common.entity.bean

import android.text.TextUtils

import java.io.Serializable

/**
 * Declared open, so other classes may subclass it and inherit these fields.
 */
open class CommunityLiveBean : Serializable {

    var actualStartTime: String? = null
    var appointmentCount: Long? = null
    var appointmentStatus: String? = null
    var avatar: String? = null
    var bindingJobs: List<String>? = null
    var bindingJobsNum: Int? = null
    var boleLevel: String? = null
    var channelCode: String? = null
    var channelName: String? = null
    var connectMicCount: String? = null
    var coverFile: LiveCoverFileBean? = null
    var coverFileId: String? = null
    var funsNum: Long? = null
    var liveSessionNo: String? = null
    var liveStreamingChannelNo: String? = null
    var liveStreamingStatus: String? = null
    var meFollow: Int? = null
    var openTime: Long? = null
    var orgAuth: String? = null
    //蓝V
    fun isBlueV():Boolean{
        // TextUtils.equals handles null, so a null orgAuth yields false; only the exact,
        // case-sensitive string Y gives true, so y gives false.
        return TextUtils.equals(orgAuth,"Y")
    }
    var orgId: String? = null
    var orgName: String? = null
    var orgNickname: String? = null
    var polyReplayId: String? = null
    var previewContent: String? = null
    var previewFlag: String? = null
    var professionalGuide: String? = null
    var sessionId: String? = null
    var sessionName: String? = null
    var shareUrl: String? = null
    var startTime: String? = null
    var subTitle: String? = null
    var time: String? = null
    var userId: String? = null
    var userName: String? = null
    var userNickName: String? = null
    var viewTimes: Long? = null
    var viewTotalTime: Long? = null

}
