/*
 * Request body data class holding one non-null position id.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class ShareReportReqBody(
    var positionId: Long,
) : ProguardKeep
