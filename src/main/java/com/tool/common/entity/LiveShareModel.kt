/*
 * Serializable share data for a live session: avatar, session number and name, orgNickname and
 * shareUrl.
 */
package com.tool.common.entity

import java.io.Serializable

class LiveShareModel : Serializable {
    var avatar: String? = null
    var liveSessionNo: String? = null
    var orgNickname: String? = null
    var sessionName: String? = null
    var shareUrl: String? = null
}
