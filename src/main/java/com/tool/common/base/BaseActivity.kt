package com.tool.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.R
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.DialogUtils
import com.tool.common.viewmodel.GlobalViewModel
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

/**
 * Base of the screens of the common library and the modules: it fills the router's
 * `@Autowired` fields, shows and closes the loading dialog, and gives a main-thread handler and
 * the view model that all screens share.
 *
 * The status bar: a screen marked [FitBatterySelf] handles it itself (see [BatteryFitUtil]).
 * Any other screen gets a transparent bar, or the colour of its [FitStatusBarColor], with dark
 * icons, and its content starts below the bar.
 */
open class BaseActivity : FragmentActivity() {

    /**
     * A handler on the main thread, made on first use.
     */
    val lazyHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The view model that the whole process shares; it needs the application to be a
     * [BaseApplication].
     */
    val globalViewModel: GlobalViewModel by lazy {
        (application as? BaseApplication)?.appViewModelProvider?.get(GlobalViewModel::class.java)
            ?: throw NullPointerException("Application does not inherit from BaseApplication")
    }

    private var miniLoading: MiniLoadingDialog? = null

    /**
     * Whether the content gets a top padding the height of the status bar.
     */
    private var fitBatteryUnify = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        fitBattery()
    }

    private fun fitBattery() {
        if (javaClass.isAnnotationPresent(FitBatterySelf::class.java)) {
            return
        }
        fitBatteryUnify = true
        BatteryFitUtil.transparencyBar(this)
        javaClass.getAnnotation(FitStatusBarColor::class.java)?.let {
            window.statusBarColor = it.statusColor
        }
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        if (!fitBatteryUnify) {
            return
        }
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.apply {
            setPadding(paddingLeft, BatteryFitUtil.getStatusBarHeight(this@BaseActivity), paddingRight, paddingBottom)
        }
    }

    fun showLoading() {
        showLoading("数据加载中...")
    }

    /**
     * Shows the loading dialog with the text; one dialog per screen, later calls change its text.
     */
    fun showLoading(loadingText: String) {
        val dialog = miniLoading?.apply { updateMessage(loadingText) }
            ?: MiniLoadingDialog(this, R.style.LoadingDialog, loadingText).apply {
                setCancelable(true)
                miniLoading = this
            }
        DialogUtils.safeShow(dialog)
    }

    /** Whether the loading dialog is up. */
    fun isShowLoading(): Boolean = miniLoading?.isLoading == true

    fun cancelLoading() {
        miniLoading?.let {
            if (it.isLoading) {
                DialogUtils.safeDismiss(it)
            }
        }
    }

    override fun onDestroy() {
        lazyHandler.removeCallbacksAndMessages(null)
        DialogUtils.safeDismiss(miniLoading)
        super.onDestroy()
    }
}
