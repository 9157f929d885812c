/*
 * Serializable pair of one page of recommended dynamics and a message. Both start null.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 首页动态列表：pageRes 是分页数据；message 是服务端随结果带回的提示，由调用方填入。
 */
class CommunityHomeDynamicListData : Serializable {
    var pageRes: DynamicRecommendListData? = null
    var message: String? = null
}
