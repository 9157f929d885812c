/*
 * Holds a follow_type together with the company id, user type and user id it concerns.
 */
package com.tool.common.entity

class FollowStatus : ProguardKeep {
    var follow_type: Int? = null//关注状态
    var company_id: String? = null
    var user_type: String? = null
    var user_id: String? = null//关注人id
}
