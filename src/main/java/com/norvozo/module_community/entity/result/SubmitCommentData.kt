/*
 * Holds a single nullable String key that stays null until it is assigned.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class SubmitCommentData: ProguardKeep {
    //评论id
    var key: String? = null
}
