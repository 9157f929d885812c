/*
 * Serializable share data for a live preview; unlike LiveShareModel, it also carries startTime.
 */
package com.tool.common.entity

import java.io.Serializable

class LivePreviewShareModel : Serializable {
    var avatar: String? = null
    var liveSessionNo: String? = null
    var orgNickname: String? = null
    var sessionName: String? = null
    var startTime: String? = null
    var shareUrl: String? = null
}
