package com.tool.common.entity

import java.io.Serializable

/**
 * What a post's detail page needs to know of the list it was opened from, so it can page through
 * the same list (tab, channel, topic, search, user, order) and open at a comment; it travels in
 * the intent as "DYNAMIC_DETAIL_EXTRA_PARAMS".
 */
class DynamicDetailExtraParamBean : ProguardKeep, Serializable {
    var commentId: String? = null
    var replyId: String? = null
    var tabScene: String? = null
    var tabCode: String? = null
    var channelCode: String? = null
    var orderRule: String? = null
    var queryType: Int? = null
    var searchText: String? = null
    var topicId: String? = null
    var imId: String? = null
    var activityId: String? = null
    var activityRelationBusinessType: String? = null
    var creatorImId: String? = null
    var creatorUserIdentity: String? = null
}
