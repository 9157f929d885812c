/*
 * Holds the search content plus the already-selected topic IDs, and both are null by default.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 搜索话题请求参数
 */
class TopicSearchParam : Serializable{
    var content: String? = null
    var topicIdsSelected: List<String>? = null
}
