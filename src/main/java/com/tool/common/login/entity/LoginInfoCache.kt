/*
 * Gives the login-info cache model a fixed key and tag, which the CacheModel base class asks for
 * through these two overrides.
 */
package com.tool.common.login.entity

import com.tool.common.user.CacheModel

/**
 * describe：登录
 */
class LoginInfoCache : CacheModel<LoginInfo>() {

    override fun getKey(): String {
        return "login_info"
    }

    override fun getTag(): String {
        return "login-info-cache"
    }

}
