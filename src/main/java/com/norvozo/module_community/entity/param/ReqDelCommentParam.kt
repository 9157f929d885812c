/*
 * Names one comment of a trend by both ids; open so ReqTopCommentParam reuses them.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep

open class ReqDelCommentParam : ProguardKeep {
    var trendsId: String? = null
    var commentsId: String? = null
}
