package com.tool.common.entity

import java.io.Serializable

/**
 * Permission flags. Some default to false and others to null, so a missing value is not always
 * false.
 */
class RoleBean : Serializable{
    var community_role_tab: Boolean? = false      // 话题权限
    var community_role_add: Boolean? = false      // 发帖权限
    var community_role_comment: Boolean? = false      // 评论权限
    var community_comment_image: Boolean? = null
    var community_tab_list:List<FirstLevelTabBean>? = null
    var community_role_admin: Boolean? = false      // 管理权限 普通成员:false 管理员：true
    var community_role_zxp_member_live: Boolean? = null  //是否有权限创建直播间(直播、挂播) false没有  true有
    var community_role_live_commerce: Boolean? = null  //挂播功能权限 false没有  true有
    var job_role_subscribe: Boolean? = false  //职位订阅
    var clock_in_role: Boolean? = false //是否有权限 看到 "今日签到"bottomSheetItem
}
