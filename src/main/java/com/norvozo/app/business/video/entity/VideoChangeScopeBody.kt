/*
 * Request body pairing a position id with an integer open scope value.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class VideoChangeScopeBody(
    var positionId: Long,
    var openScope: Int,
) : ProguardKeep
