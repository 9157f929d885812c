/*
 * Paged news data: a mutable NewInfo list with page counters, page size, total count and a more
 * link.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class News(
    var current_page: Int?,
    var last_page: Int?,
    var list: MutableList<NewInfo>?,
    var more_url: String?,
    var per_page: Int?,
    var total: Int?
) : ProguardKeep
