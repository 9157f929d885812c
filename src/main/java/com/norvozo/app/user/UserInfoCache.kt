package com.norvozo.app.user

import com.norvozo.app.beans.UserInfoBean
import com.tool.common.user.CacheModel

/**
 * The profile of the signed-in member (UserInfoBean), stored under its own key beside core's user_info.
 */
class UserInfoCache : CacheModel<UserInfoBean>() {
    override fun getTag(): String = "user-info-bean-cache"

    override fun getKey(): String = "app_user_info"
}
