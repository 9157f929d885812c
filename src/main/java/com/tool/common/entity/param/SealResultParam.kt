/*
 * Serializable request body whose only field is a nullable bizid string.
 */
package com.tool.common.entity.param

import java.io.Serializable

class SealResultParam : Serializable {
    var bizid: String? = null
}
