/*
 * Holds a user's avatar, nick name and mobile, all nullable strings.
 */
package com.tool.common.entity

class UserShowInfo : ProguardKeep {
    var avatar: String? = null
    var nick_name: String? = null
    var mobile: String? = null
}
