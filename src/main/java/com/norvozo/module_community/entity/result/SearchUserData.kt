/*
 * Serializable page of SearchUserBean results with total, pages, size and current counters.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class SearchUserData : Serializable {
    var list: List<SearchUserBean>? = null
    var total: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var current: Int? = 0
}
