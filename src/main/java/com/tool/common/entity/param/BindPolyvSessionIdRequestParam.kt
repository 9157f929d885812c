/*
 * Serializable request body holding two nullable session identifiers, both null until set.
 */
package com.tool.common.entity.param

import java.io.Serializable

class BindPolyvSessionIdRequestParam : Serializable {
    var sessionId: String? = null
    var liveSessionNo: String? = null
}
