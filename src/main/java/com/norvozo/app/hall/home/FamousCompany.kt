/*
 * Holds one page of Company entries with its paging fields, all nullable.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class FamousCompany(
    var current_page: Int?,
    var data: MutableList<Company>?,
    var last_page: Int?,
    var per_page: Int?,
    var total: Int?
) : ProguardKeep
