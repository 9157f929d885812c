/*
 * Holds a favorite's nullable id. FavoriteResult carries it as its data.
 */
package com.tool.common.entity

import java.io.Serializable

class FavoriteId : ProguardKeep, Serializable {
    var id: Int? = null
}
