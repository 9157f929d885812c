/*
 * Wraps in BaseResponse a list of topic search hits, each with a code, name, source, view count
 * and flags for new and disabled.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

import java.io.Serializable

class TopicSearchResult : BaseResponse<TopicSearchResult.TopicSearchData>() {

    class TopicSearchData : Serializable {
        var list: MutableList<TopicSearchBean>? = null
    }

    class TopicSearchBean : Serializable {
        var topicCode: String? = null
        var topicName: String? = null
        var topicSource: String? = null
        var viewNum: Long? = null //浏览次数
        var newTopic: Boolean? = null //是否是新topic
        var disabled: Boolean? = null //是新建topic时是否可用

        /**
         * Transient like TopicBean.isSelected, so it never travels in serialized form and reads
         * null after Java deserialization.
         */
        @Transient
        var isSelected: Boolean? = false
    }
}
