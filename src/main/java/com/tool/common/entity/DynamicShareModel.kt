package com.tool.common.entity

import java.io.Serializable

/**
 * What a share of a post carries: the post, its author's name, its title, text and cover, and
 * the page address that the share opens.
 */
class DynamicShareModel : Serializable {
    var trendsId: String? = null
    var type: Int? = null
    var title: String? = null
    var content: String? = null
    var authorNickName: String? = null
    var smallUrl: String? = null
    var shareUrl: String? = null
}
