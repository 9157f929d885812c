/*
 * Carries a topic's id and name as nullable strings and is Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class TopicParamBean : Serializable {
    var topicId: String? = null
    var topicName: String? = null
}
