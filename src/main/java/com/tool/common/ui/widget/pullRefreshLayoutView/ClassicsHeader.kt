package com.tool.common.ui.widget.pullRefreshLayoutView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * The header a PullRefreshLayout shows above its content while it refreshes; on a dark page
 * (light = true) its text is white.
 */
class ClassicsHeader(context: Context, light: Boolean) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        text = "正在刷新..."
        textSize = 13f
        setTextColor(if (light) Color.WHITE else Color.parseColor("#999999"))
        gravity = Gravity.CENTER
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(60f)))
    }
}
