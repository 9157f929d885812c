/*
 * Friend-account page data holding the entries plus the maximum count, notice and limit text.
 */
package com.tool.common.entity

class FriendAccountListData : ProguardKeep {
    var list: MutableList<FriendAccount>? = null
    var max_num: Int? = null
    var notice: String? = null
    var upper_limit: String? = null

}
