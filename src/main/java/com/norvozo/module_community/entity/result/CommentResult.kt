/*
 * Extends BaseModel with a nullable SubmitCommentData that holds one key.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseModel

class CommentResult : BaseModel() {
    var data: SubmitCommentData? = null
}
