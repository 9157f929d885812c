/*
 * Shows a dismissible tip only when the bound data has a non-empty detail_url and no close marker
 * is cached. checkIsShow stores the data and hides the view at once when input is missing.
 * Otherwise it reads the cache on a background executor and posts the visibility decision back to
 * the UI thread. Tapping the close icon hides the view and writes the marker off the main thread,
 * while tapping the tip opens a dialog with the stored title and URL.
 */
package com.norvozo.app.business.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.norvozo.app.R
import com.norvozo.app.hall.dialog.DualErCodeDialog
import com.tool.common.entity.DualInfoData
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.storage.cache.ACache
import com.tool.common.util.AppUtil

/**
 * 二维码提示视图
 * 负责管理提示气泡的显隐状态与点击事件
 */
class DualErCodeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var tipLayout: ConstraintLayout
    private lateinit var closeView: ImageView
    /**
     * Kept so that both the tip click and the delayed visibility check see the latest value passed
     * to checkIsShow, including null.
     */
    private var dualInfo: DualInfoData? = null

    init {
        initViews()
        bindClickListeners()
    }

    /**
     * 初始化布局视图
     */
    private fun initViews() {
        val view = FrameLayout.inflate(context, R.layout.dual_layout_er_code_tip_view, this)
        tipLayout = view.findViewById(R.id.cl_er_code_tip)
        closeView = view.findViewById(R.id.iv_er_code_close)
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        closeView.setOnClickListener { onCloseClick(it) }
        tipLayout.setOnClickListener { onTipClick(it) }
    }

    /**
     * 检查视图是否应该显示
     */
    fun checkIsShow(dualInfo: DualInfoData?) {
        this.dualInfo = dualInfo
        val detailUrl = dualInfo?.detail_url
        if (dualInfo == null || TextUtils.isEmpty(detailUrl)) {
            gone(this)
            return
        }
        // The cache read runs off the main thread, and the view is passed in explicitly because
        // the companion helpers have no receiver.
        Task.BACKGROUND_EXECUTOR.execute { checkShowStateAsync(this) }
    }

    private fun onCloseClick(it: View) {
        gone(this)
        recordDismissAsync()
    }

    private fun onTipClick(it: View) {
        val info = dualInfo
        val context = context
        // Without stored data or an Activity context the tap does nothing.
        if (info != null && context is Activity) {
            showDialog(context, info.title, info.detail_url)
        }
    }

    private fun recordDismissAsync() {
        Task.BACKGROUND_EXECUTOR.execute { saveDismissState() }
    }

    private fun showDialog(activity: Activity, title: String?, detailUrl: String?) {
        val dialog = DualErCodeDialog(activity, title, detailUrl)
        dialog.dismissWhenTouchOutside = true
        dialog.show()
    }
    companion object {
        private const val DUAL_ER_CODE_TIP_SHOW = "DUAL_ER_CODE_TIP_SHOW"

        /**
         * 在后台检查持久化的显示状态
         */
        private fun checkShowStateAsync(tipView: DualErCodeTipView) {
            val cache = ACache.get()
            val showState = cache.getAsString(DUAL_ER_CODE_TIP_SHOW)
            AppUtil.runOnUiThread { updateVisibility(showState, tipView) }
        }

        /**
         * 在主线程更新视图可见性
         */
        private fun updateVisibility(showState: String?, tipView: DualErCodeTipView) {
            // Any non-empty stored value counts as closed, not only the exact marker that
            // saveDismissState writes.
            val hasClosed = !TextUtils.isEmpty(showState)
            // Info may have been cleared while the cache read was pending.
            if (hasClosed || TextUtils.isEmpty(tipView.dualInfo?.detail_url)) {
                gone(tipView)
            } else {
                visible(tipView)
            }
        }

        /**
         * 保存“已关闭”状态
         */
        private fun saveDismissState() {
            // ACache takes the lifetime in seconds, so 24 * 60 * 60 = 86400 hides the tip for one
            // day after a close; once the entry expires, the next check can show it again.
            ACache.get().put(DUAL_ER_CODE_TIP_SHOW, "CLOSE", 24 * 60 * 60)
        }

    }
}
