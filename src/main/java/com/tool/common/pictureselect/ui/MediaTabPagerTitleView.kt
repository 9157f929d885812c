/*
 * Provides a tab title for a MagicIndicator navigator. The FrameLayout inflates its own layout and
 * shows the text set on it. It marks selection only by toggling the label's selected state and
 * showing or hiding an underline view.
 */
package com.tool.common.pictureselect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tool.common.databinding.MediaTabPagerTitleViewBinding
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MediaTabPagerTitleView : FrameLayout, IPagerTitleView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Passing this as parent with attach true places the inflated layout inside this
        // FrameLayout.
        binding = MediaTabPagerTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.root.visible()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvTab.isSelected = true
        // The underline shows only on the current tab and is hidden again in onDeselected.
        binding.vLine.visible()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvTab.isSelected = false
        binding.vLine.gone()
    }

    /**
     * Scroll progress is ignored, so the look switches at once on select or deselect, with no
     * gradual blend.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    fun setText(text: String) {
        binding.tvTab.text = text
    }

    /**
     * It has no initializer and is assigned in the constructor, which every instance runs.
     */
    private val binding: MediaTabPagerTitleViewBinding
}
