/*
 * Response envelope wrapping a CheckFavorite payload, which stays null unless it is assigned.
 */
package com.tool.common.entity

class CheckFavoriteResult : BaseModel() {
    var data: CheckFavorite? = null

}
