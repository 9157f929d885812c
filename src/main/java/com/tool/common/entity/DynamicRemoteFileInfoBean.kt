package com.tool.common.entity

import java.io.Serializable

/**
 * A file of a post as the server keeps it: its addresses, its pixel size and, for a video, the
 * size of the video itself once it has been read.
 */
class DynamicRemoteFileInfoBean : ProguardKeep, Serializable {
    var id: String? = null
    var resourceType: String? = null
    var url: String? = null
    var smallUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var videoWidth: Int? = null
    var videoHeight: Int? = null
}
