/*
 * Request for one follow list page; the defaults ask for page 1 with 50 entries and follow_type 1.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class ReqFollowListParam: ProguardKeep, Serializable {
    var user_id:String? = null
    var user_type:String? = null
    var company_id:String? = null
    var page = 1
    var page_size = 50
    var follow_type = 1
}
