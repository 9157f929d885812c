/*
 * Holds the session-id bind outcome as a nullable Boolean flag.
 */
package com.tool.common.entity.result

import java.io.Serializable

class BindPolyvSessionIdData : Serializable {
    var flag: Boolean? = null
}
