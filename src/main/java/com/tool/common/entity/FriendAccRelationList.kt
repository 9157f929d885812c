/*
 * Wraps the list of invite-type options used by the create-account dialog.
 */
package com.tool.common.entity

/**
 *@desc: 用于创建账号弹框的筛选条件 引导类型数据列表
 */
class FriendAccRelationList : ProguardKeep {
    var friend_account_type: MutableList<FriendAccRelation>? = null
}
