/*
 * Holds a live room's detail payload: session and stream identifiers, host user and organization
 * profiles, cover, ad, help-desk blocks, preview-screen settings and status codes. Almost every
 * field is nullable and starts null, so readers must null-check. Only isShowWatcher, meFollow and
 * bindingJobsNum are non-null, defaulting to false, 0 and 0. Status-like fields such as
 * liveStreamingStatus, appointmentStatus and closePreview are strings, so a numeric rule like
 * closePreview's "greater than 1" needs parsing first.
 */
package com.tool.common.entity.result

import com.tool.common.entity.bean.LiveCoverFileBean
import java.io.Serializable

class LiveSceneDetailData : Serializable {
    /**
     * 前面加u的表示自定义流id
     * 前面加v表示保利威id
     */
    var sessionId: String? = null

    /**
     * 直播标题
     */
    var sessionName: String? = null

    /**
     * 直播开始时间
     */
    var startTime: String? = null

    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 用户昵称
     */
    var userName: String? = null

    /**
     * 用户简介
     */
    var userNickName: String? = null

    /**
     * 用户头像
     */
    var avatar: String? = null

    /**
     * 直播间的状态（live:直播中 none:未开播 stop:直播结束 reserve:直播预约）
     */
    var liveStreamingStatus: String? = null

    /**
     * 组织名称
     */
    var orgName: String? = null

    /**
     * 组织id
     */
    var orgId: String? = null

    /**
     * 组织简介
     */
    var orgNickname: String? = null

    /**
     * 组织认证
     */
    var orgAuth: String? = null

    /**
     * 绑定输出职位
     */
    var bindingJobs: List<String>? = null

    /**
     * 封面
     */
    var coverFile: LiveCoverFileBean? = null

    /**
     * 封面
     */
    var coverFileId: String? = null

    /**
     * 广告
     */
    var ad: LiveAdBean? = null
    /**
     * Channel name, company home page and professional guide are plain nullable strings with no
     * format enforced here.
     */
    var channelName: String? = null
    var companyHomePage: String? = null
    var professionalGuide: String? = null

    /**
     * 保利威帮助台
     */
    var zxp_helper_info: HelpInfo? = null

    /**
     * 自建帮助台
     */
    var error_info: ErrorInfo? = null

    /**
     * 开启时间（单位：分钟）
     */
    var openTime: Int? = null

    /**
     * 提供自定义开屏标识
     */
    var previewFlag: String? = null

    /**
     * 自定义开屏内容（一些文字 可能包括链接）
     * 这个没有的话 前端就是不会显示任何东西 需要注意
     */
    var previewContent: String? = null

    /**
     * 流id
     */
    var uId: String? = null

    /**
     * 回放vId
     */
    var vId: String? = null

    /**
     * 连麦文案
     */
    var connectMicCount: String? = null

    /**
     * 用户流id
     */
    var liveSessionNo: String? = null

    /**
     * 直播间流id
     */
    var liveStreamingChannelNo: String? = null

    /**
     * 直播状态（选中）：0/1=作品更新,2=预约直播,3=直播中
     */
    var appointmentStatus: String? = null
    /**
     * This flag is non-null and starts false. The bindingJobsNum count below is stored separately
     * and is never derived from bindingJobs.size, so the two can disagree.
     */
    var isShowWatcher = false

    /**
     * 被关注数
     */
    var meFollow = 0

    /**
     * 需要挂靠的工种 个数
     */
    var bindingJobsNum = 0
    /**
     * Level kept as nullable text rather than a number.
     */
    var boleLevel: String? = null

    /**
     * 分享的链接
     */
    var shareUrl: String? = null

    /**
     * 提供关闭预览轮播（值大于1时关闭）
     */
    var closePreview: String? = null

    /**
     * 接口版本号
     */
    var channelCode: String? = null
}
