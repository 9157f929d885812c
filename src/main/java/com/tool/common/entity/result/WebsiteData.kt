/*
 * Wraps a nullable list of Website entries as one payload.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep

class WebsiteData : ProguardKeep {
    var list: List<Website>? = null
}
