/*
 * Request body pairing a collect flag with the position id it targets.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class VideoCollectReqBody(
    var collect: Boolean,
    var positionId: Long
) : ProguardKeep
