/*
 * Serializable wrapper around a DynamicRecommendBean list, with no paging counters.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class VideoDynamicDetailListData : Serializable {
    var list: List<DynamicRecommendBean>? = null
}
