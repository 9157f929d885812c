/*
 * Holds a bizid, file and picture URLs and a nullable is_completed flag, all starting as null.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealResultFile : ProguardKeep, Serializable {
    var bizid: String? = null
    var file_url: String? = null
    var pic_url: String? = null
    var is_completed: Boolean? = null
}
