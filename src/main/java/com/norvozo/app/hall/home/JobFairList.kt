/*
 * Pairs a nullable list of JobFair entries with a nullable link for more.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class JobFairList(
    var list: List<JobFair>?,
    var more_url: String?
) : ProguardKeep {

}
