/*
 * Paging request that defaults to page 1 with 20 items per page.
 */
package com.norvozo.module_live.entity.param

import com.tool.common.entity.ProguardKeep

class ReqCreateLiveListParam:ProguardKeep {
    var pageNum  = 1
    var pageSize = 20
}
