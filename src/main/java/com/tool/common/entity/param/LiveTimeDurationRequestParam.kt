/*
 * Serializable request body with one nullable session number, null until assigned.
 */
package com.tool.common.entity.param

import java.io.Serializable

class LiveTimeDurationRequestParam : Serializable{
    var liveSessionNo:String? = null
}
