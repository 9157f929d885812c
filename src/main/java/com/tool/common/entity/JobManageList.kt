/*
 * One page of managed jobs, with page number, page size and total, all defaulting to zero.
 */
package com.tool.common.entity

class JobManageList : ProguardKeep {
    var list: List<JobDetail>? = null
    var page = 0

    //单页数目
    var page_size = 0

    //总数目
    var total = 0
}
