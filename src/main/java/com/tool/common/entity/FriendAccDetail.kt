/*
 * Friend-account detail response holding both sides' ids and profiles, the relation type,
 * permissions, invite options, protocol, bind state and expiry.
 */
package com.tool.common.entity

/**
 * 好友账号 详情返回体
 */
class FriendAccDetail : ProguardKeep {
    //当前id
    var user_id: String? = null
    var friend_id: String? = null

    var user_im_id: String? = null
    var friend_im_id: String? = null

    /**
     * The relation type arrives as a string code, so compare it against "1", "2" or "3", not
     * integers.
     */
    var friend_type: String? = null  //好友账号关系类型 1-自己创建 2-好友通过 3-好友授权
    var friend_type_cn: String? = null

    var invite_id: String? = null
    //授权勾选
    var permission_codes: MutableList<String>? = null

    // 授权的来源用户信息
    var user_info: UserShowInfo? = null
    // 被授权好友信息
    var friend_info: UserShowInfo? = null

    // 好友账号权限列表
    var friend_account_permission: MutableList<FAConfigItem>? = null
    // 邀请类型
    var friend_account_type: MutableList<FriendAccRelation>? = null
    // 授权协议
    var protocol: FAConfigProtocol? = null

    //是否已经绑定：0「普通」1「绑定」
    var is_bind: Int? = null

    /**
     * Expiry is kept as an unparsed string, and is_long_time of 1 marks long-term while 0 does
     * not.
     */
    var expire_time: String? = null
    var is_long_time: Int? = null  //是否为长期：1-是 0-否
}
