/*
 * Collects the SharedPreferences key strings in one place and builds per-user keys and the list of
 * keys that may be cleared.
 */
package com.tool.common.constant

/**
 * 用于存储SP的所有Key
 */
class CacheKey {
    companion object {
        /**
         * 是否已经显示全屏广告
         */
        const val HOME_ADS_SHOW = "HOME_ADS_SHOW"

        /**
         * 是否已经显示过首页扫一扫功能入口
         */
        const val DUAL_ER_CODE_TIP_SHOW = "DUAL_ER_CODE_TIP_SHOW"

        /**
         * 猎头信息是否认证引导
         */
        const val MASTER_HOST_AUTH_GUIDE = "MASTER_HOST_AUTH_GUIDE"

        /**
         * 招聘号认证引导
         */
        const val GP_NUMBER_AUTH_GUIDE = "GP_NUMBER_AUTH_GUIDE"

        /**
         * 记录首次进入社区-频道-我的频道页面(直播间点赞指引)
         */
        const val COMMUNITY_USER_MY_CHANEL = "COMMUNITY_USER_MY_CHANEL"

        /**
         * 获取可释放的缓存Key列表
         */
        fun getFreeCacheKeyList(imId: String?, userId: String?): List<String> {
            // A null userId leaves only the shared tip key; userId "42" gives ["42_HOME_ADS_SHOW",
            // "DUAL_ER_CODE_TIP_SHOW"].
            return mutableListOf<String>().apply {
                if (userId != null) {
                    add(getHomeAdsShowCacheKeyWithUserId(userId))
                }
                add(DUAL_ER_CODE_TIP_SHOW)
            }
        }

        /**
         * 是否显示启动页广告
         */
        fun getHomeAdsShowCacheKeyWithUserId(userId: String?): String {
            // String concatenation turns a null userId into "null_HOME_ADS_SHOW", so callers
            // without a user all share that one key.
            return userId + "_" + HOME_ADS_SHOW
        }
    }
}
