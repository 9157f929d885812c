/*
 * Holds an apply confirmation record of id, type, project id, status, tip, param and content, all
 * nullable and Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class applyConfirm : ProguardKeep, Serializable {
    var id: Int? = null

    var type: String? = null

    var project_id: String? = null//项目id

    var status :Int ?=null
    var tip: String? = null

    var param: String? = null

    var content: String? = null
}
