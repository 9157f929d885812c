package com.tool.common.entity

/**
 * Every field starts as null, so each section needs a null check before use.
 */
class HomePageUser : ProguardKeep {

    var list: AboutMe? = null

    //个人 1 1普通用户 2任务员 3 志愿者
    //公司任务员 2 1普通用户 2任务员 3 志愿者

    //返回审核状态
    //个人 0未申请 1已申请审核 2审核成功 3审核失败
    var user_audit_status: Int? = null
    /**
     * user_type is held as a String, so compare it with "1", "2" or "3", not integers.
     */
    var user_type: String? = null
    var user_id: String? = null
    var company_id: String? = null
    var im_id: String? = null
    var share_url: String? = null
    var audit_tip: String? = null
    var company_info: UserCompanyInfo? = null
    var personal_info: UserProfile? = null
    var friend_statistics: FriendStatistics? = null
    var check_follow_status: FollowStatus? = null
    var private_setting: PrivacySet? = null

}
