/*
 * Holds one page of InterviewInfo rooms with paging counters; data may be null.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

import java.util.ArrayList

data class InterviewList(
    var total:Int,
    var per_page:Int,
    var current_page:Int,
    var last_page:Int,
    var data:ArrayList<InterviewInfo>?
): ProguardKeep
