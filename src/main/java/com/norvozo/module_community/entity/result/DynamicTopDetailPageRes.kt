/*
 * Holds one page of posts for a topic's detail, with paging counters defaulting to 0.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopDetailPageRes : Serializable {
    var list: List<DynamicRecommendBean>? = null
    var total: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var current: Int? = 0

}
