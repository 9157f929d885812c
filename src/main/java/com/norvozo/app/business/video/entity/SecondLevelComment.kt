/*
 * Extends Comment with an optional reply form and folds that form into both equality and hashing.
 */
package com.norvozo.app.business.video.entity

class SecondLevelComment : Comment() {

    var replyEntity: CommentReplayResForm? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class makes this side reject any other Comment type.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SecondLevelComment

        if (replyEntity != other.replyEntity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (replyEntity?.hashCode() ?: 0)
        return result
    }


}
