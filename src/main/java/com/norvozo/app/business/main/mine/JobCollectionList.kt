/*
 * Holds one page of saved-job entries with paging fields; data may be null.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class JobCollectionList(
        var current_page:Int,
        var data:List<JobCollectionInfo>?,
        var last_page:Int,
        var per_page:Int,
        var total:Int
) : ProguardKeep
