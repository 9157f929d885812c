/*
 * Request body data class holding just a non-null position id.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class VideoDelBody(
    var positionId: Long,
) : ProguardKeep
