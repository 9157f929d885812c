/*
 * Serializable holder for a video URL and whether it points to a local video.
 */
package com.tool.common.ui.videopreview.entity

import java.io.Serializable

class VideoPlayBean(
    val videoUrl:String,
    val isLocalVideo:Boolean
) : Serializable
