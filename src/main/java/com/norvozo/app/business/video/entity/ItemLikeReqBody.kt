/*
 * Request body with an item id and like flag; likeType defaults to 1.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class ItemLikeReqBody(
    var id: Long?,
    var isLike: Boolean?,
    var likeType: Int = 1
) : ProguardKeep
