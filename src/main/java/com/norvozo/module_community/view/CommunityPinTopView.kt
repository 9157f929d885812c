/*
 * A pinned list header: it inflates its layout, exposes the sort row and its two sort tabs for the
 * host to style and wire, and forwards live-stream data and a "check more" action to the embedded
 * horizontal live list.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.module_community.databinding.CommunityPinTopViewLayoutBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import java.util.ArrayList

class CommunityPinTopView : FrameLayout {

    private val _binding: CommunityPinTopViewLayoutBinding

    constructor(context: Context) : super(context) {
        _binding = CommunityPinTopViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initViews()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = CommunityPinTopViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initViews()
        initListeners()
    }

    /**
     * 初始化布局资源
     */
    private fun initViews() {

    }

    /**
     * 初始化布局事件监听
     */
    private fun initListeners() {

    }

    /**
     * Each getter reads straight from the binding, so the host gets the same inflated views every
     * time.
     */
    val clSortItemView: View
        get() = _binding.clSortItem

    val tvComprehensiveView: TextView
        get() = _binding.tvComprehensive

    val tvNewestView: TextView
        get() = _binding.tvNewest

    /**
     * The live row is shown only when the list has at least one entry. A null or empty list hides
     * it, but the list is still passed to `renderData` in both cases.
     */
    fun renderLiveListData(liveList: ArrayList<CommunityLiveBean>?) {
        if (LList.getCount(liveList) > 0) {
            _binding.liveHorizontalListView.visible()
        } else {
            _binding.liveHorizontalListView.gone()
        }
        _binding.liveHorizontalListView.renderData(liveList)

    }

    /**
     * Called without an argument, it sets the action to null.
     */
    fun setClickCheckMoreAction(clickCheckMoreAction: Action0? = null) {
        _binding.liveHorizontalListView.clickCheckMoreAction = clickCheckMoreAction
    }
}
