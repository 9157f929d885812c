/*
 * Serializable parameter carrying only the topic id to open.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

//微信小程序 跳转 话题详情
class WebOpenDynamicTopicParam : Serializable {
    var topicId: String? = null
}
