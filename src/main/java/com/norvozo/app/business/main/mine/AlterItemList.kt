package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * One row (title and value) of the rows that a custom feedback notice lists.
 */
data class AlterItemList(
    var title: String?,
    var value: String?
) : ProguardKeep
