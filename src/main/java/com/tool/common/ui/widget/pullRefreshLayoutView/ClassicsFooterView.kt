package com.tool.common.ui.widget.pullRefreshLayoutView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * The footer a PullRefreshLayout shows below its content while it loads more. When the list has
 * no more ([loadFinish]) it says so and the layout stops loading more until [holdReset].
 */
class ClassicsFooterView(context: Context, private val refreshLayout: PullRefreshLayout) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.parseColor("#999999"))
        gravity = Gravity.CENTER
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(50f)))
        holdReset()
    }

    /**
     * The list has no more (true) or may have more (false) to load.
     */
    fun loadFinish(noMore: Boolean) {
        textView.text = if (noMore) "没有更多了" else "正在加载..."
        refreshLayout.setLoadMoreEnable(!noMore)
    }

    /**
     * Ready to load more again.
     */
    fun holdReset() {
        textView.text = "正在加载..."
        refreshLayout.setLoadMoreEnable(true)
    }

    /**
     * Ends the load: the content slides back over the footer.
     */
    fun startBackAnimation() {
        refreshLayout.loadMoreComplete()
    }

    /**
     * Puts the footer back at its resting place under the content.
     */
    fun fitTranslationY() {
        translationY = height.toFloat()
    }
}
