/*
 * Serializable filter option for the create-account dialog, with a parent id, label, value, note
 * and redirect link.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 *@desc: 用于创建账号弹框的筛选条件数据
 */
class FriendAccRelation : ProguardKeep, Serializable {
    var parentid: Int? = null
    var id: Int? = null
    var label: String? = null
    var value: String? = null
    var note: String? = null
    var redirect_url: String? = null
}
