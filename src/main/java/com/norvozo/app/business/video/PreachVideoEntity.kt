/*
 * Serializable video settings; FloatingWebVideoView.load reads one from the Intent extra "data".
 */
package com.norvozo.app.business.video

import java.io.Serializable

class PreachVideoEntity: Serializable {
    var videoUrl: String? = null
    var videoRatio: Double? = null
    var linkUrl: String? = null
    var isBLW:Int? = null

}
