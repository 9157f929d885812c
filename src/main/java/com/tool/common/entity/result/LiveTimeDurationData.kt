/*
 * Holds an open time as a nullable Int, null when absent.
 */
package com.tool.common.entity.result

import java.io.Serializable

class LiveTimeDurationData : Serializable{
    var openTime: Int? = null
}
