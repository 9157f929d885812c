/*
 * One dictionary entry: numeric id and parentid, with nullable label and value strings.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class GenderData(
        var id: Int,
        var label: String?,
        var parentid: Int,
        var value: String?
) : ProguardKeep
