/*
 * Favorite state for one item; both the id and the flag are nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class CheckFavorite : ProguardKeep, Serializable {
    var id: Int? = null
    var is_favorited: Boolean? = null

}
