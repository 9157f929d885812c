/*
 * Holds one evaluation of an interviewee, with its score, text and optional teacher details.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

data class AppraiseDetails(var uid: Int,//面试者id
                           var evaluation_id: Int,//评价ID
                           var evaluation_score: String?,//评价分数
                           var evaluation_content: String?)//评价内容
    :ProguardKeep{
    /**
     * Properties declared in the class body, like this one, are left out of the generated equals,
     * hashCode, copy and toString.
     */
    var evaluation_time: String? = null//评价时间
    var name: String? = null//面试者姓名
    var teacher_hidden = 0
    var teacher_hidden_cn:String? =null
    var teacher_id = 0//老师ID
    var teacher_name: String? = null//老师姓名
    var teacher_type = 0//老师类别
    var teacher_type_cn:String? =null
}
