/*
 * Keeps the current UserModel in memory and in storage under the user_info key.
 */
package com.tool.common.user

import com.tool.common.user.entity.UserModel

class UserInfoCache : CacheModel<UserModel>() {
    override fun getTag(): String {
        return "user-info-cache"
    }

    override fun getKey(): String {
        return "user_info"
    }
}
