/*
 * Serializable notice record: type and tip describe the displayed text, plus nullable ids,
 * parameter, status and content.
 */
package com.tool.common.entity

import java.io.Serializable

class JobNotice: Serializable, ProguardKeep {
    /**
     * text或link
     */
    var type:String? = null

    /**
     * 提示文字
     */
    var tip:String? = null
    var id:Int? = null
    var project_id:String? = null
    var param:String? = null
    var status:Int? = null
    var content:String? = null
}
