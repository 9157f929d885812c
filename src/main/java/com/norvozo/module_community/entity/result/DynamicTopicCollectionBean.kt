/*
 * Holds one collected topic entry; viewCount defaults to 0, while the other fields start null.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopicCollectionBean : Serializable {
    var collectTime: String? = null
    var topicId: String? = null
    var topicName: String? = null
    var viewCount: Long? = 0
}
