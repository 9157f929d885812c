/*
 * Holds one page of leaderboard posts; unlike the similar page types, its counters default to
 * null.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopListData : Serializable {
    var current: Int? = null
    var list: List<DynamicRecommendBean>? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Int? = null
}
