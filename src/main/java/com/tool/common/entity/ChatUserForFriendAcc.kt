package com.tool.common.entity

import java.io.Serializable

/**
 * A chat user who can be given or given up a friend account; index is the letter the list is
 * grouped and sorted by.
 */
class ChatUserForFriendAcc : ProguardKeep, Serializable {
    var im_id: String? = null
    var nick_name: String? = null
    var avatar: String? = null
    var mobile: String? = null
    var index: String? = null
}
