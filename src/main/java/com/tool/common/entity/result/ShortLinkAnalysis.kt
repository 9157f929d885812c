/*
 * Holds two nullable strings, tab and url, and implements java.io.Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ShortLinkAnalysis : ProguardKeep, Serializable {
    var tab: String? = null
    var url: String? = null
}
