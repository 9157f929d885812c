/*
 * Comment request plus the target comment id and parent reply id.
 */
package com.norvozo.module_community.entity.param

class ReplyCommentParam : CommentParam() {
    var commentsId: String? = null
    var parentReplyId: String? = null
}
