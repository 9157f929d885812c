/*
 * Holds a numeric id plus nullable recruitId and recruitInfo strings.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class Recruit(
    var id: Int,
    var recruitId: String?,
    var recruitInfo: String?
) : ProguardKeep
