/*
 * Models a custom chat message with an event name, message id, room id, text content and its
 * sending user.
 */
package com.tool.common.live.entity

import com.tool.common.entity.ProguardKeep

class PLVCustomMsg : ProguardKeep {

    var EVENT: String? = null

    var id: String? = null

    var roomId: String? = null

    var content: String? = null

    var user: PLVUser? = null
}
