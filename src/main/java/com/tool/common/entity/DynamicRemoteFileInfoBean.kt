package com.tool.common.entity

import java.io.Serializable

/**
 * 动态里已在服务端的文件（图片或视频）。resourceType 为 "image" 或 "video"。
 * width and height are the image's (a video's cover); videoWidth and videoHeight are filled once
 * the video itself has been measured.
 */
class DynamicRemoteFileInfoBean : Serializable {
    var id: String? = null
    var resourceType: String? = null
    var url: String? = null
    var smallUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var videoWidth: Int? = null
    var videoHeight: Int? = null
}
