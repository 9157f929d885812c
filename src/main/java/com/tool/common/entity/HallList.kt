/*
 * Holds one page of HallItem entries, defaulting to page 1 with 10 items per page.
 */
package com.tool.common.entity

import java.io.Serializable

class HallList : ProguardKeep, Serializable {
    var list: List<HallItem>? = null
    var total: Int? = null //服务端实际返回总数total
    var page: Int? = 1
    var page_size: Int? = 10
}
