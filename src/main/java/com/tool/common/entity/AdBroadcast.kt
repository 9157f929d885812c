/*
 * One announcement with id, title, content URL and image URL.
 */
package com.tool.common.entity

/**
 * 公告数据model
 */

class AdBroadcast():ProguardKeep {
    var id: Int? = null
    var title: String? = null
    var content_url: String? = null
    var extend_img_url: String? = null
}
