/*
 * Query body that locates a friend-account detail by invite id or IM ids.
 */
package com.tool.common.entity

/**
 *@desc: 好友账户详情查询请求体
 */
class FriendAccDetailParam : ProguardKeep {
    var invite_id: String ? = null
    var user_im_id: String? = null
    var friend_im_id: String? = null
}
