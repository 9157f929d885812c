/*
 * Serializable holder for a topic's id, title and share link, all nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class DynamicTopicShareModel : Serializable {
    var topicId:String?= null
    var topicTitle:String? = null
    var shareUrl:String? =null
}
