/*
 * Holds one tag on an application: a value, a display label and two colour strings.
 */
package com.tool.common.entity

import java.io.Serializable

class ApplyTag(
    var value: String?,
    var label: String?,
    var bg_color: String?,
    var color: String?
) : ProguardKeep,Serializable {
    /**
     * Known tag values; nothing in this class checks value against them.
     */
    companion object {
        const val HAS_REFUND = "has_refund"
        const val PERSON_POST_MATCHING = "person_post_matching"//人职匹配
    }
}
