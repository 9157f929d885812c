/*
 * Wraps the FavoriteId of a favorite as a BaseModel response's data.
 */
package com.tool.common.entity

class FavoriteResult : BaseModel() {
    var data: FavoriteId? = null
}
