/*
 * Styles the status bar for every activity that extends this class, pins the font scale to 1 and
 * manages one reusable loading dialog. On API 23 and up, onCreate sets the bar color and icon
 * flags from the StatusBarStyle annotation unless the class carries NoStatusBar. It also sets
 * fitBatteryUnify, which onContentChanged reads before padding the content root. Content set
 * before super.onCreate returns therefore gets no padding.
 */
package com.norvozo.app.base

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.norvozo.app.R
import com.tool.common.ui.statusbar.NoStatusBar
import com.tool.common.ui.statusbar.StatusBarStyle
import com.tool.common.ui.statusbar.StatusBarUtils
import com.tool.common.util.AppContextHolder
import com.tool.common.util.DialogUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

/**
 * 基类加入状态栏设置，直接继承BaseActivity即可
 */
open class BaseActivity : FragmentActivity() {

  /**
   * Created on first access and bound to the main looper, so posted work runs on the UI thread.
   */
  val lazyHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  private var fitBatteryUnify = false

  private fun fitBattery() {
    if (javaClass.isAnnotationPresent(NoStatusBar::class.java)) {
      return
    }
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      fitBatteryUnify = true
      // Without a StatusBarStyle annotation the color stays 0 and the light-status-bar flag is
      // used.
      var statusColor = 0
      var systemUiFlagType = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      val statusBarStyle = javaClass.getAnnotation(StatusBarStyle::class.java)
      if (statusBarStyle != null) {
        statusColor = statusBarStyle.statusColor
        systemUiFlagType = statusBarStyle.systemUiFlagType
      }
      val window = window ?: return
      //清除透明状态栏
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
      //设置状态栏颜色
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = statusColor
      // Combines the chosen flag with layout-fullscreen, so content draws under the bar; the
      // padding in onContentChanged offsets this.
      window.decorView.systemUiVisibility =
        (systemUiFlagType or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
  }

  /**
   * Resets any system font scale, such as 1.3, to 1 on every call, so sp-sized text ignores the
   * user's setting.
   */
  override fun getResources(): Resources {
    return super.getResources().apply {
      if (configuration != null && configuration.fontScale != 1f) {
        configuration.fontScale = 1f
        updateConfiguration(configuration, displayMetrics)
      }
    }
  }

  override fun onContentChanged() {
    if (!fitBatteryUnify) {
      return
    }
    (findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
      // Only the first child of the content frame gets the status-bar-height top padding.
      it.getChildAt(0)?.apply {
        // 为状态栏留出顶部空间
        setPadding(0, StatusBarUtils.statusBarHeight(AppContextHolder.context()), 0, 0)
        fitsSystemWindows = true
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fitBattery()
  }

  private var miniLoading: MiniLoadingDialog? = null

  /**
   * The dialog instance is kept after dismissal, so a later showLoading reuses it.
   */
  fun cancelLoading() {
    DialogUtils.safeDismiss(miniLoading)
  }

  fun showLoading() {
    showLoading("数据加载中...")
  }

  fun showLoading(msg: String) {
    // Reuses the single dialog by updating its message; the run block builds it when miniLoading
    // is null.
    miniLoading?.updateMessage(msg) ?: run {
      miniLoading = MiniLoadingDialog(this, R.style.LoadingDialog, msg).apply {
        setCancelable(true)
      }
    }
    DialogUtils.safeShow(miniLoading)
  }
}
