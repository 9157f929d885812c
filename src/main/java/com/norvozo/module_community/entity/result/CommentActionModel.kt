/*
 * Pairs a comment with an Int action code; nothing limits action to the three companion constants.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class CommentActionModel(var action: Int, var comment: Comment) : ProguardKeep {
    companion object {
        const val ACTION_TOP = 1
        const val ACTION_CANCEL_TOP = 2
        const val ACTION_DEL = 3
    }
}
