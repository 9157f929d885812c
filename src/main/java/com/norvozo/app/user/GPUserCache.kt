package com.norvozo.app.user

import com.norvozo.app.user.entity.GPUser
import com.tool.common.user.CacheModel

/**
 * The signed-in user's home data (GPUser), refreshed by UserDataManager.refreshUserHome.
 */
class GPUserCache : CacheModel<GPUser>() {
    override fun getTag(): String = "gp-user-cache"

    override fun getKey(): String = "app_gp_user"
}
