package com.tool.common.model

import java.io.Serializable

/**
 * 话题收藏状态变化
 */
class TopicCollectStateChangeModel(val topicId : String?, val meCollect : Int?) : Serializable
