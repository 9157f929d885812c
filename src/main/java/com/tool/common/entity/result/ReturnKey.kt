/*
 * Wraps one nullable Boolean key, where null stays distinct from false.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep

/**
 * 公用返回值
 */
class ReturnKey : ProguardKeep {
    var key: Boolean? = null
}
