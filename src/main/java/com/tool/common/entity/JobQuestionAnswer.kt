/*
 * Serializable questionnaire prompt holding guide text, button text and the current questionnaire
 * id, all nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class JobQuestionAnswer: ProguardKeep, Serializable {
    /**
     * 引导文案
     */
    var content:String?=null

    /**
     * 按钮文案
     */
    var btn_title:String?=null

    /**
     * 当前问卷ID
     */
    var group_id:String?=null
}
