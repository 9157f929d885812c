/*
 * Wraps a FavoriteImageList page as the data of a BaseModel response.
 */
package com.tool.common.entity

class FavoriteImageListResult : BaseModel() {
    var data: FavoriteImageList? = null
}
