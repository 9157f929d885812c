/*
 * Models one comment with its author details, counts, flags kept as Ints and an optional nested
 * reply form. Equality and hashing depend on id alone, so collections treat same-id comments as
 * one.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

open class Comment (
    var commentReplayResForm: CommentReplayResForm? = null,
    var content: String? = null,
    var ctime: String? = null,
    var ctimestamp: Long = 0,
    var cuserAvatar: String? = null,
    var cuserId: String? = null,
    var cuserName: String? = null,
    var id: Long = 0,
    var isAuthor: Int = 0,
    var isLoginComment: Int = 0,
    var likeNum: Int = 0,
    var positionId: Long = 0,
    var isLoginLike: Int = 0,
    var replyNum: Int = 0
): ProguardKeep {

    // 评论类型，默认为 1
    var commentType: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a plain Comment
        // with the same id.
        if (javaClass != other?.javaClass) return false

        other as Comment

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
