/*
 * Describes one stored favorite image: the add fields plus id and create_time, all nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class FavoriteImageDetail : ProguardKeep, Serializable {
    var id: Int? = null
    var title: String? = null
    var image_url: String? = null
    var source: String? = null
    var type: String? = null
    var nick_name: String? = null
    var create_time: String? = null
}
