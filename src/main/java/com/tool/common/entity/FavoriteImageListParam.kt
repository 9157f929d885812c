/*
 * Requests favorite images, defaulting to page 1, 20 per page and type "image".
 */
package com.tool.common.entity

class FavoriteImageListParam : ProguardKeep {
    var page: Int = 1
    var page_size: Int = 20
    var type: String = "image"
}
