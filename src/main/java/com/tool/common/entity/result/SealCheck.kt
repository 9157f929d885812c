/*
 * Carries a single nullable bizid string and implements java.io.Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealCheck : ProguardKeep, Serializable {
    var bizid: String? = null
}
