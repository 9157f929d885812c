/*
 * Serializable holder for a video URL with its width and height.
 */
package com.tool.common.ui.videopreview.entity

import java.io.Serializable

class FetchVideoBean(
    var videoUrl: String,
    var videoWidth: Int,
    var videoHeight:Int
) : Serializable
