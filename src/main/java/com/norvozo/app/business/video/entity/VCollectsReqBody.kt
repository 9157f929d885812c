/*
 * Paging request body with a non-null page number and page size.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class VCollectsReqBody(
    var pageNum: Int,
    var pageSize: Int
) : ProguardKeep
