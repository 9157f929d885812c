/*
 * Extends BaseModel with a nullable CommentList page as its data.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseModel

class CommentListResult : BaseModel() {
    var data: CommentList? = null
}
