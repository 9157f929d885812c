/*
 * Holds what a login returns: token, signature, new-user flag, user model, user type and role, all
 * nullable and initially null.
 */
package com.tool.common.login.entity

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.RoleBean
import com.tool.common.user.entity.UserModel

class LoginInfo : ProguardKeep {
    var token: String? = null
    var signature: String? = null
    var is_new_user: Int? = null
    var userinfo: UserModel? = null
    var user_type: String? = null
    var role: RoleBean? = null

}
