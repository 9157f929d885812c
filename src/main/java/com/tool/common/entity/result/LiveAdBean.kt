/*
 * Holds a live-room ad's url and image as nullable strings.
 */
package com.tool.common.entity.result

import java.io.Serializable

class LiveAdBean : Serializable {
    var url: String? = null
    var image: String? = null
}
