/*
 * Serializable carrier that holds nothing but one non-null topic id.
 */
package com.tool.common.model

import java.io.Serializable

class WakeUpTopicDetailModel(val topicId : String) : Serializable {
}
