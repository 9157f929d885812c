/*
 * Describes one adjustable weight with a label, a value and an allowed range. setDef stores a
 * default clamped into min..max, using 0 and 1 when a bound is null.
 */
package com.tool.common.entity

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class AgencyWeightItem : ProguardKeep {
    var def: Int? = null

    fun setDef(default: Int) {
        // For example, min 2, max 10 and default 0 give 2. With no bounds, default 5 gives 1.
        def = default.coerceAtLeast(min ?: 0).coerceAtMost(max ?: 1)
    }

    var label: String? = null
    var min: Int? = null
    var max: Int? = null
    var value: String? = null
}
