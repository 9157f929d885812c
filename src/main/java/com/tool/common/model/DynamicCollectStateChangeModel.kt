package com.tool.common.model

import java.io.Serializable

/**
 * 冒泡收藏状态变化
 */
class DynamicCollectStateChangeModel(val trendsId : String, val meCollect : Int?) : Serializable
