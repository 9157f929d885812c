/*
 * One page of job intentions, with page number, page size and total count.
 */
package com.tool.common.entity

class JobIntentionData(
    var list: List<JobIntention>?,
    var page: Int?,
    var page_size: Int?,
    var total: Int?,
) : ProguardKeep
