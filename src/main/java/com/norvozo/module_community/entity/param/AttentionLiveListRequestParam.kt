/*
 * Defaults to page 1 with 20 items, and liveStreamingStatus and orderRule stay null unless set.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

class AttentionLiveListRequestParam : Serializable {
    var liveStreamingStatus: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
    var orderRule: String? = null
}
