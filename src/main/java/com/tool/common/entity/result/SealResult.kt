/*
 * Holds bizid, result and similarity values with their _cn counterparts and a nullable
 * is_completed flag, and implements java.io.Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealResult : ProguardKeep, Serializable {
    var bizid: String? = null
    var result: String? = null
    var result_cn: String? = null
    var similarity: String? = null
    var similarity_cn: String? = null
    var is_completed: Boolean? = null
}
