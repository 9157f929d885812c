/*
 * Builds the input for adding a favorite image. Text fields default to empty, and type defaults to
 * "image".
 */
package com.tool.common.entity

/**
 * 收藏图片入参
 */

class FavoriteImageAddParam : ProguardKeep {
    var title: String  = ""
    var image_url: String = ""
    var source: String = ""
    var type: String = "image"
    var nick_name: String = ""
}
