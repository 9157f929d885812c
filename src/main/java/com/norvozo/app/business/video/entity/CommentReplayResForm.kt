/*
 * Holds one reply to a comment, linked by commentId, with sender and recipient user fields,
 * timestamps and like state. Though a data class, it compares and hashes by id alone, so the other
 * fields never affect set or map lookups.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Data class.
 */
data class CommentReplayResForm (
        var commentId: Long = 0,
        var id: Long = 0,
        var isAuthor: Int = 0,
        var isLoginComment:Int = 0,
        var replayContent: String? = null,
        var replayTime: String? = null,
        var replayTimestamp: Long = 0,
        var replayUserId: String? = null,
        var replayUserName: String? = null,
        var replayUserAvatar: String? = null,
        var touserId: String? = null,
        var touserName: String? = null,
        var likeNum:Int = 0,
        var isLoginLike: Int = 0,  // 是否登录后是否点赞
) : ProguardKeep {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentReplayResForm

        // Two replies with the same id are equal even if their content or likeNum differ.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
