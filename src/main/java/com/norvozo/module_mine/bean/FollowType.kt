/*
 * Follow relation for one user, identified by user, type and company; follow_type defaults to 0.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class FollowType: ProguardKeep, Serializable {
    var user_id:String? = null
    var user_type:String? = null
    var company_id:String? = null
    var follow_type = 0
}
