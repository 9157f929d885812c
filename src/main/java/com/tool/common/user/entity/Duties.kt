/*
 * Holds a user's duty, title and contact details as mutable properties that all start as null, so
 * any value never set stays null.
 */
package com.tool.common.user.entity

import com.tool.common.entity.ProguardKeep

class Duties : ProguardKeep {
    var duties: String? = null
    var title: String? = null
    var nick_name: String? = null
    var mobile: String? = null
    var email: String? = null
    var show_avatar: String? = null
    var avatar: String? = null//头像
    var is_new_user: Int? = null// 是否是老用户 0-老用户，1-新用户
    var other_contacts: String? = null
    var wechat: String? = null
    /**
     * Points back to a UserModel, whose own duties field holds a Duties, so the two types can nest
     * each other.
     */
    var userinfo: UserModel? = null
}
