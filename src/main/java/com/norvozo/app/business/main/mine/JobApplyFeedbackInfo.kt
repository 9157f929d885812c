package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * One entry in JobApplyFeedbackList.data. All text fields and content are nullable, so callers
 * must handle null before display.
 */
data class JobApplyFeedbackInfo(
    var biz_title: String?,
    var biz_type: Int,
    var company_name: String?,
    var content: FeedbackContent?,
    var create_time: String?,
    var id: Int,
    var jobs_name: String?,
    //situation(数组)-2.投递失败，已关闭 5.查看简历 7/11.面试：邀请/取消邀请9/13.不合适: 消息/拒绝
    var response_status: Int,
    //situation(数组)-简历状态
    var response_status_text: String?,
    //投递时间
    var response_time_text: String?,
    //situation(数组)-当前类型： invite面试 reject不合适 watch 查看简历
    var type_status_viewed: String?,
    var user_name: String?,
    //投递未查看：0   投递已查看：1
    var viewed: Int,
    //投递查看状态
    var viewed_text: String?
) : ProguardKeep
