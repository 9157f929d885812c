/*
 * Defaults to page 1 with 20 items, and type is null until set.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep

class DraftListParam : ProguardKeep {
    var pageNum = 1
    var pageSize = 20
    var type: String? = null
}
