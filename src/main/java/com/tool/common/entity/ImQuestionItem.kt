/*
 * Holds one question and its string id; both stay null until set.
 */
package com.tool.common.entity

import java.io.Serializable

class ImQuestionItem : ProguardKeep, Serializable {
    var id: String? = null

    /**
     * 问题
     */
    var question: String? = null
}
