/*
 * Defines a Comment subtype that adds hint text, a loading flag, paging counters and an optional
 * target, and whose equality extends the inherited check with target only.
 */
package com.norvozo.app.business.video.entity

class HintComment : Comment() {
    var hitContent: String? = null

    var loading = false // 是否加载中

    var pageNum = 0
    val pageSize = 10
    var totalPage = 1

    var target: Comment? = null
    var clickable = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of any subclass never equals a
        // HintComment.
        if (other?.javaClass != HintComment::class.java) return false
        if (!super.equals(other)) return false
        other as HintComment

        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }
}
