/*
 * Holds a cover file's id, type, URLs and size; width and height default to 0 but accept null.
 */
package com.tool.common.entity.bean

import java.io.Serializable

class LiveCoverFileBean : Serializable {
    var id: String? = null
    var resourceType: String? = null
    var smallUrl: String? = null
    var url: String? = null
    var width:Int? =0
    var height:Int?=0
}
