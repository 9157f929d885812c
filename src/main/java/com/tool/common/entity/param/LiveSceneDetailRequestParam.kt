/*
 * Serializable request body whose single field is a nullable session number.
 */
package com.tool.common.entity.param

import java.io.Serializable

class LiveSceneDetailRequestParam : Serializable {
    var liveSessionNo: String? = null
}
