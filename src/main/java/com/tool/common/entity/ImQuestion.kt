/*
 * Serializable IM question list together with its page size, both nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class ImQuestion : ProguardKeep, Serializable {
    var im_question_list: ArrayList<ImQuestionItem>? = null
    var im_question_page_size: Int? = null
}
