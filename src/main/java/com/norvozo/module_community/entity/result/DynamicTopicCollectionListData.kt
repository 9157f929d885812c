/*
 * Holds one page of collected topics with paging counters that default to 0.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopicCollectionListData : Serializable {


    var list: List<DynamicTopicCollectionBean>? = null
    var total: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var current: Int? = 0

}
