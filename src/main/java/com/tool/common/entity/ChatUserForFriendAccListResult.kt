package com.tool.common.entity

/**
 * The chat users that a friend account search finds.
 */
class ChatUserForFriendAccListResult(var data: ChatUserForFriendAccList? = null) : BaseModel()

class ChatUserForFriendAccList : ProguardKeep {
    var list: List<ChatUserForFriendAcc>? = null
}
