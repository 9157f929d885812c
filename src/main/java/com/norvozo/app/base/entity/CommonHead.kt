package com.norvozo.app.base.entity

import com.norvozo.app.base.AppConfig
import com.norvozo.app.user.AppSessionHolder
import com.norvozo.app.user.UserSessionHolder
import com.norvozo.app.util.AppInfo
import com.norvozo.app.util.DeviceScreen
import com.tool.common.util.AppContextHolder

/**
 * 公共参数
 */
open class CommonHead(var action: Int) : ProguardKeep {

  val type = "app"
  val os = "android"
  val channel = if (AppConfig.isTest()) "test" else AppInfo.channel()

  /**
   * For example, "1080*2340"; width and height are read once per process.
   */
  val screen = "$screenW*$screenH"
  val user_agent = AppInfo.userAgent()
  val version = AppInfo.version()
  val is_first = if (AppSessionHolder.instance().isFirst()) 1 else 0
  val language: String = AppContextHolder.resources().configuration?.locale?.language ?: ""
  /**
   * Seconds since the epoch, fixed when this object is built.
   */
  val time: Long = System.currentTimeMillis() / 1000

  /**
   * Empty when logged out; read once at construction, not per send.
   */
  var token = UserSessionHolder.session().loginInfo()?.token ?: ""
  var user_id = UserSessionHolder.session().currentUser()?.id ?: ""

  companion object {
    private val screenW: Int by lazy { DeviceScreen.width() }
    private val screenH: Int by lazy { DeviceScreen.height() }
  }
}
