/*
 * Paging request that defaults to page 1 with 10 items per page.
 */
package com.norvozo.module_live.entity.param

import com.tool.common.entity.ProguardKeep

class LiveCenterListParam:ProguardKeep {
    var pageNum = 1
    var pageSize = 10
}
