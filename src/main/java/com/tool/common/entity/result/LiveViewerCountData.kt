/*
 * Holds a viewer count as a nullable Long that starts at 0, not null.
 */
package com.tool.common.entity.result

import java.io.Serializable

class LiveViewerCountData : Serializable {
    var key: Long? = 0
}
