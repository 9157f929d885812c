/*
 * Data class of user profile values: every String field accepts null, while email_audit,
 * mobile_audit and uid are non-null Ints.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class UserHomeInfo(var currentJob: String?, var email: String?, var email_audit: Int, var gender: String?,
                        var hx_username: String?,var mobile: String?, var mobile_audit: Int, var nickname: String?, var photo: String?,
                        var uid: Int,var user_id: String?, var username: String?): ProguardKeep
