/*
 * Holds the data for one live session. Every field is nullable and starts as null, so any value
 * that is never set stays null. The class is open so that LiveDetail can extend it with more
 * fields, and CreateLiveList carries a list of these objects. It implements ProguardKeep and
 * Serializable, so instances can go through Java serialization.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.JobDetail
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * @description 直播返回数据
 */
open class CreateLiveData : ProguardKeep , Serializable {
    var actualStartTime: String? = null
    var appId: String? = null
    var appointmentCount: Long? = null
    var avatar: String? = null
    /**
     * bindingJobsNum is stored apart from bindingJobs, and nothing here keeps it equal to the
     * list's size.
     */
    var bindingJobs: List<String>? = null
    var bindingJobsNum: Int? = null
    var boleLevel: String? = null
    var channelCode: String? = null
    var channelName: String? = null
    var closePreview: String? = null
    var connectMicCount: String? = null
    /**
     * When coverFile is non-null, Java serialization writes it out with this object, and that
     * fails unless its class is Serializable.
     */
    var coverFile: CoverFile? = null
    var coverFileId: String? = null
    var dataSource: String? = null
    var endTime: String? = null
    var jobList: List<JobDetail>? = null
    var liveSessionNo: String? = null
    var liveStreamingChannelNo: String? = null
    var liveStreamingStatus: String? = null
    /**
     * Nothing here checks that officialWebsiteIds and officialWebsiteNames have the same length.
     */
    var officialWebsiteIds: List<String>? = null
    var officialWebsiteNames: List<String>? = null
    var orgAuth: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var orgNickname: String? = null
    var polyChannelId: String? = null
    var previewContent: String? = null
    var previewFlag: String? = null
    var productIds: List<String>? = null
    var productIdsUps: List<String>? = null
    var professionalGuide: String? = null
    var roomPassword: String? = null
    var sessionId: String? = null
    var sessionName: String? = null
    var startTime: String? = null
    var subTitle: String? = null
    var userId: String? = null
    var userName: String? = null
    var userNickName: String? = null
    var viewLimit: String? = null
    var viewNumCn: String? = null
    var viewTime: Int? = null
}
