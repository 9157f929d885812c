/*
 * Serializable request body carrying one nullable list of permission code strings.
 */
package com.tool.common.entity.param

import java.io.Serializable

class FriendAccountRequestParam : Serializable {
    var permission_codes: List<String>? = null
}
