/*
 * Describes a chat user by id, room, client IP, nickname and pic.
 */
package com.tool.common.live.entity

import com.tool.common.entity.ProguardKeep

class PLVUser : ProguardKeep {
    var uid: String? = null
    var roomId: String? = null
    var clientIp: String? = null
    var nick: String? = null
    var pic: String? = null
}
