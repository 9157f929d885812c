/*
 * Wraps in BaseResponse a list of dictionary groups. Each group names a dictName and dictType and
 * holds its own list of selectable topic entries.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

import java.io.Serializable

class TopicListResult : BaseResponse<TopicListResult.TopicListData>() {

    class TopicListData : Serializable {
        var list: MutableList<TopicListBean>? = null
    }

    class TopicListBean : Serializable {
        var dictName: String? = null
        var dictType: String? = null

        var sysDictVOList: MutableList<TopicBean>? = null
    }

    class TopicBean : Serializable {
        var paramId: String? = null
        var paramName: String? = null

        /**
         * Transient, so Java serialization skips it and a deserialized copy holds null here rather
         * than false.
         */
        @Transient
        var isSelected: Boolean? = false
    }
}
