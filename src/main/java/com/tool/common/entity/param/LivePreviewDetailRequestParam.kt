/*
 * Serializable request body holding only a nullable session number string.
 */
package com.tool.common.entity.param

import java.io.Serializable

class LivePreviewDetailRequestParam : Serializable {
    var liveSessionNo: String? = null
}
