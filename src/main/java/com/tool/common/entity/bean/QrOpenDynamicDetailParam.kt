/*
 * Carries trend, reply and comment ids plus an integer type that defaults to 0.
 */
package com.tool.common.entity.bean

import java.io.Serializable

class QrOpenDynamicDetailParam : Serializable {
    var trendsId: String? = null
    var replyId: String? = null
    var commentId: String? = null
    var type:Int=0
}
