/*
 * Request body carrying the IM id of the user to follow.
 */
package com.tool.common.entity

import java.io.Serializable

class FriendAttentionParam : Serializable {
    var followed_imid: String? = null //iid
}
