/*
 * Holds one community post record with nullable fields for its author, organization, location,
 * media, topics, linked jobs and counters. It is Serializable so it can be passed whole. Its
 * helper methods turn these fields into display values: a shortened organization nickname, a
 * nickname fallback, and flags read from string or integer codes.
 */
package com.norvozo.module_community.entity.result

import android.text.TextUtils
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.JobDetail
import com.tool.common.entity.bean.CommunityLiveBean
import java.io.Serializable

class DynamicRecommendBean : Serializable {
    var appId: String? = null
    var auditReason: String? = null
    var auditStatus: Int? = null
    var bindingJobs: List<String>? = null
    var bindingJobsNum: Int? = null
    var channelCode: String? = null
    var channelName: String? = null
    var city: String? = null
    var commentNumCn: String? = null
    var companyHomePage: String? = null
    var content: String? = null
    var coverImageFile: DynamicRemoteFileInfoBean? = null
    var createTime: String? = null
    var files: List<DynamicRemoteFileInfoBean>? = null
    var imFaceUrl: String? = null
    var imId: String? = null
    var imNickName: String? = null
    var ipAddress: String? = null
    var isUserTop: Boolean?=false
    var jobList: List<JobDetail>? = null
    var lastEditTime: String? = null
    var lastEditor: String? = null
    var lastEditorName: String? = null
    var latitude: String? = null
    var live: CommunityLiveBean? = null
    var locationAddress: String? = null
    var longitude: String? = null
    var meCollect: Int? = null
    var meFollow: Int? = null
    var meLike: Int? = null
    var orgAuth: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var orgNickname: String? = null
    var privacySetting: Int? = null
    var professionalGuide: String? = null
    var province: String? = null
    var ranking: String? = null
    var shareUrl: String? = null
    var title: String? = null
    var topics: List<TopicBean>? = null
    var trendsId: String? = null
    var type: Int? = null
    var updateTime: String? = null
    var userCompanyId: String? = null
    var userId: String? = null
    var userIdentity: String? = null
    var userNickName: String? = null
    var viewNumCn: String? = null
    /**
     * The count fields start at 0 rather than null, so a record that lacks them reads as zero,
     * though they can still be set to null.
     */
    var likeNum: Long? = 0
    var collectNum: Long? = 0
    var commentNum: Long? = 0
    var shareNum: Long? = 0
    var viewNum: Long? = 0
    /**
     * Defaults to 2, which isFavorited reads as not favorited; only the value 1 counts as
     * favorited.
     */
    var favorited: Int? = 2
    /**
     * Passes orgNickname and the limit, 5 unless given, to StringUtil.getMaxCharText and returns
     * its result unchanged.
     */
    fun getLimitLengthOrgNickName(maxChar: Int = 5): String? {
        return StringUtil.getMaxCharText(orgNickname, maxChar)
    }

    /**
     * Prefers imNickName; TextUtils.isEmpty treats null and "" alike, so either one falls back to
     * userNickName, which may itself be null.
     */
    val nickName: String?
        get() = if (!TextUtils.isEmpty(imNickName)) imNickName else userNickName

    /**
     * True only when orgAuth is exactly "Y"; null, "y" or any other value gives false, and
     * isMasterHost applies the same rule to professionalGuide.
     */
    fun isBlueV(): Boolean {
        return TextUtils.equals(orgAuth, "Y")
    }

    fun isFavorited(): Boolean {
        return null != favorited && null != favorited && 1 == favorited
    }

    fun isMasterHost(): Boolean {
        return TextUtils.equals(professionalGuide, "Y")
    }
}
