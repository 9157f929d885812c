/*
 * Serves as a MagicIndicator pager title: a centered, single-line, end-ellipsized TextView with
 * 8dp horizontal padding. On selection changes it only swaps between selectedColor and normalColor
 * and resets scale to 1; scroll-progress callbacks do nothing.
 */
package com.norvozo.app.hall.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("AppCompatCustomView")
class CompanyChartTitleView : TextView, IPagerTitleView {
    /**
     * Both colors default to 0, which is fully transparent, so the text is invisible until callers
     * assign them.
     */
    var selectedColor = 0
    var normalColor = 0
    
    constructor(context: Context) : super(context, null)

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 8.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END

    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
