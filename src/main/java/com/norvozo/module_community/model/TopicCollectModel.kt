/*
 * Carries a nullable topicId with the isCollect and isTopCollect flags.
 */
package com.norvozo.module_community.model

import java.io.Serializable

class TopicCollectModel(
    val topicId: String?,
    val isCollect: Boolean,
    val isTopCollect: Boolean
):Serializable{
}
