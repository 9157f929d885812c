/*
 * Holds one page of FavoriteImageDetail entries. total defaults to 0, while page and page_size
 * stay nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class FavoriteImageList : ProguardKeep, Serializable {
    var list: List<FavoriteImageDetail>? = null
    var total = 0
    var page: Int? = null
    var page_size: Int? = null
}
