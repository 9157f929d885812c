/*
 * Holds nullable string settings and must implement Serializable because the Serializable
 * FaceChannel nests it.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class VelteFenConfig : ProguardKeep, Serializable {
    var app_id: String? =null
    var app_key: String? =null
    var biz_type: String? =null
    var ip: String? =null
    var port: String? =null
}
