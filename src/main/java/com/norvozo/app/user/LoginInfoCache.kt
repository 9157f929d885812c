package com.norvozo.app.user

import com.norvozo.app.gpbean.GPLoginBean
import com.tool.common.user.CacheModel

/**
 * The login answer (token, user id) of the signed-in account.
 */
class LoginInfoCache : CacheModel<GPLoginBean>() {
    override fun getTag(): String = "login-info-cache"

    override fun getKey(): String = "app_login_info"
}
