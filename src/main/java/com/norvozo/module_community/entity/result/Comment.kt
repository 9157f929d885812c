/*
 * Holds one comment or reply on a trend, with author, parent-reply, audit and like data. Equality
 * and hashing use only commentsId and replyId, so two objects with the same pair count as the same
 * entry in sets and maps. The display helpers read "Y" flags to choose organisation or IM
 * nicknames. like keeps meLike and likeNum in step.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.ProguardKeep

class Comment : ProguardKeep {
    var ip: String? = null
    var userIdentity: String? = null
    var professionalGuide: String? = null
    var imId: String? = null
    var appId: String? = null
    var commentsUserId: String? = null
    var imFaceUrl: String? = null
    var content: String? = null
    var parentReplyImFaceUrl: String? = null
    var replyNum: Long? = null
    var province: String? = null
    var parentReplyUserId: String? = null
    var auditTime: String? = null
    var invalidTime: String? = null
    var orgId: String? = null
    var commentsId: String? = null
    var groupUserId: String? = null
    var boleLevel: String? = null
    var parentReplyImId: String? = null
    var createTime: String? = null
    var imNickName: String? = null
    var userId: String? = null
    var isAuthor: Boolean? = null
    var orgName: String? = null
    var parentReplyProfessionalGuide: String? = null
    var likeNum: Int? = null
    var orgNickname: String? = null
    var isTop: String? = null
    var parentReplyOrgNickname: String? = null
    var orgAuth: String? = null
    var parentReplyOrgId: String? = null
    var replyId: String? = null
    var commentsUserNickname: String? = null
    var parentReplyId: String? = null
    var companyHomePage: String? = null
    var trendsUserId: String? = null
    var city: String? = null
    var files: MutableList<DynamicRemoteFileInfoBean>? = null
    var parentReplyImNickName: String? = null
    var auditStatus: Int? = null
    var parentReplyOrgAuth: String? = null
    var parentReplyOrgName: String? = null
    var trendsId: String? = null
    var ipAddress: String? = null
    var district: String? = null
    var meLike: Int? = null
    /**
     * True only when parentReplyOrgAuth is exactly "Y"; null or any other value gives false.
     */
    private fun parentCommentOrgan(): Boolean {
        return parentReplyOrgAuth == "Y"
    }

    override fun equals(other: Any?): Boolean {
        if(this===other) return true
        if(Comment::class.java!=other?.javaClass) return false

        other as Comment

        // Null ids compare equal to null, so two top-level comments that both lack replyId match
        // on commentsId alone.
        if(commentsId!=other?.commentsId) return false
        if(replyId!=other.replyId) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses 0 for a null id and 31 as the multiplier, hashing exactly the two fields equals
        // compares.
        var result = commentsId?.hashCode() ?: 0
        result = 31*result+(replyId?.hashCode() ?: 0)
        return result
    }

    /**
     * Organisation authors show orgNickname and others imNickName; either result may be null.
     */
    val nickname: String?
        get() = if (isOrgan()) orgNickname else imNickName

    /**
     * 是否为机构
     */
    fun isOrgan(): Boolean {
        return orgAuth == "Y"
    }

    /**
     * Same choice for the parent reply's author, driven by parentReplyOrgAuth.
     */
    val parentCommentNickname: String?
        get() = if (parentCommentOrgan()) parentReplyOrgNickname else parentReplyImNickName

    /**
     * 是否为博主
     */
    fun isBoZhu(): Boolean {
        return professionalGuide == "Y"
    }
    /**
     * 是否置顶0表示置顶
     */
    fun isTopZero(): Boolean {
        // Null or any value other than "0" gives false.
        return isTop == "0"
    }

    /**
     * 更新点赞状态
     * @param like
     */
    fun like(like: Boolean) {
        if (like) {
            meLike = 1
            // A null likeNum counts as 0, so the first like yields 1.
            likeNum = (likeNum ?: 0) + 1
        } else {
            meLike = 0
            // The count never drops below zero: a null or 0 likeNum stays 0, and 5 becomes 4.
            likeNum = ((likeNum ?: 0) - 1).coerceAtLeast(0)
        }
    }

}
