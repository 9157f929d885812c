/*
 * One bucket: id, code, name and a count defaulting to 0.
 */
package com.tool.common.entity

import java.io.Serializable

class ApplyCountItem(var id:String? = null,
        var code: String? = null,
        var name:String? = null,
        var count: Int? = 0):ProguardKeep, Serializable{
}
