/*
 * Gathers shared request parameters. Each value except the screen size is read once, when an
 * instance is built, so time, token and user_id reflect that moment. Screen size is cached for the
 * process lifetime.
 */
package com.norvozo.app.base.entity

import com.norvozo.app.launch.GuideActivity
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.routerservice.AppRouterService
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppContextHolder
import com.tool.common.util.BuildUtils
import com.tool.common.util.VersionUtil

/**
 * 公共参数
 */
open class CommonHead(var action: Int) : ProguardKeep {

  val type = "app"
  val os = "android"
  val channel = if (BuildUtils.isTest) "test" else VersionUtil.getChannel()

  /**
   * Width and height joined by an asterisk, for example "1080*2340".
   */
  val screen = "$screenW*$screenH"
  val user_agent = VersionUtil.getUA()
  val version = VersionUtil.getAppVersionName()
  /**
   * Yields 1 while the guide preference is true, and also when it was never stored; otherwise 0.
   */
  val is_first = if (PreferenceStore.ofBoolean(GuideActivity.FIRST_IN_FOR_GUIDE, true).get()) 1 else 0
  val language: String = AppContextHolder.resources().configuration?.locale?.language ?: ""
  /**
   * Seconds, not milliseconds: 12345678 ms becomes 12345.
   */
  val time: Long = System.currentTimeMillis() / 1000

  var token = AppRouterService.getAppRouterService()?.getUserToken() ?: ""
  var user_id = UserDataManager.getIns().getUserInfo()?.id ?: ""

  companion object {
    private val screenW: Int by lazy { DisplayUtil.getScreenWidth() }
    private val screenH: Int by lazy { DisplayUtil.getRealScreenHeight() }
  }
}
