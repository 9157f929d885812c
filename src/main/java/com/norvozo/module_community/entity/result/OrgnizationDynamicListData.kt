/*
 * Serializable page of DynamicRecommendBean items plus total, pages, size and current paging
 * counters.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class OrgnizationDynamicListData : Serializable {
    var list: List<DynamicRecommendBean>? = null
    var total: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var current: Int? = 0
}
