/*
 * Gathers common header values about the app, device, user and location at the moment each
 * instance is built. Screen size and user agent are computed once, on first use, and shared by all
 * instances. Token, user id, time and position are read again for every new instance, so a header
 * built before a login or a location change keeps the old values.
 */
package com.tool.common.entity

import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.log.UMengUtils
import com.tool.common.map.MapDataManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.VersionUtil

/**
 * Description: header参数
 */
class CommonHead(var action: Int) : ProguardKeep {
    companion object {
        private val screenW by lazy { DisplayUtil.getScreenWidth() }
        private val screenH by lazy { DisplayUtil.getRealScreenHeight() }
        private val ua by lazy { VersionUtil.getUA() }
    }

    val type = "app"

    val os = "android"

    val channel = if (BuildUtils.isTest) "test" else VersionUtil.getChannel()

    /**
     * Formatted as width*height, for example 1080*2340.
     */
    val screen = "$screenW*$screenH"

    val user_agent = ua

    val version = VersionUtil.getAppVersionName()

    val language = GlobalContext.getResources().configuration?.locale?.language ?: ""

    /**
     * Whole seconds, truncated, so 1700000000999 ms becomes 1700000000.
     */
    val time = System.currentTimeMillis() / 1000

    var token = AppRouterService.getAppRouterService()?.getUserToken() ?: ""

    var user_id = UserDataManager.getIns().getUserInfo()?.id ?: ""
    var is_first = 0

    /**
     * Null when no position is known, and the same holds for latitude and address.
     */
    val longitude = MapDataManager.getIns().pos?.longitude?.toString()

    val latitude = MapDataManager.getIns().pos?.latitude?.toString()

    val address = MapDataManager.getIns().pos?.address

    val uuid = UMengUtils.getUMengID(GlobalContext.getAppContext())
}
