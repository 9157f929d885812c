/*
 * Serializable request body holding one nullable bizid string, null by default.
 */
package com.tool.common.entity.param

import java.io.Serializable

class SealResultFileParam : Serializable {
    var bizid: String? = null
}
