/*
 * Data class of account details: every String field accepts null, while sex, real_name_auth,
 * company_audit and user_type are required Ints.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class UserInfoBeanTempTransition(
    var member_id:String?,
    var username:String?,
    var nickname:String?,
    var birth:String?,
    var sex:Int,
    var photo:String?,
    var phone:String?,
    var email:String?,
    var real_name_auth:Int,
    var company_audit:Int,
    var user_type:Int
): ProguardKeep
