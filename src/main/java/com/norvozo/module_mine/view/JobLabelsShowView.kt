/*
 * Displays a read-only list of JobTag labels as chips that wrap inside a RecyclerView laid out by
 * Flexbox. Each chip's text and background colors come from the tag's text_color and
 * background_color strings, with fixed defaults when they are null. The background is a rounded
 * GradientDrawable. setData replaces the whole list.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvozo.module_mine.databinding.AboutMeJobLabelsItemViewTagItemBinding
import com.norvozo.module_mine.databinding.JobLabelsShowBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.JobTag

/**
 * description :工作标签展示
 */
class JobLabelsShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = JobLabelsShowBinding.inflate(LayoutInflater.from(context), this)

    private val adapterLazy = lazy {
        // The adapter starts empty, and items arrive only through setData.
        CellAdapter(null)
    }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Rows that wrap and start at the left, so chips flow like text and break onto new lines.
        val flexLayoutManager = FlexboxLayoutManager(context)
        flexLayoutManager.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvList.layoutManager = flexLayoutManager
        binding.rvList.adapter = cellAdapter
    }

    private val cellAdapter get() = adapterLazy.value

    fun setData(labelsList: List<JobTag>?) {
        cellAdapter.setList(labelsList)
    }

    private class CellAdapter(data: MutableList<JobTag>?) :
        BaseQuickAdapter<JobTag, BaseViewHolder>(-1, data) {

        /**
         * Converted from dp to pixels once per adapter and shared by every chip.
         */
        private val cornerRadius: Float = DisplayUtil.dip2px(3f).toFloat()

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            val rootBinding = AboutMeJobLabelsItemViewTagItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return BaseItemHolder(rootBinding)
        }

        override fun convert(holder: BaseViewHolder, item: JobTag) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(val binding: AboutMeJobLabelsItemViewTagItemBinding) :
            BaseViewHolder(binding.root) {

            fun setData(item: JobTag) {
                binding.tvTagItem.text = item.label
                // parseColor throws on a malformed string. If text_color fails, the background is
                // skipped. If only background_color fails, the new text color stays. In both cases
                // the label text is already set.
                try {
                    binding.tvTagItem.setTextColor(Color.parseColor(item.text_color ?: "#4569DE"))
                    binding.tvTagItem.background = GradientDrawable().apply {
                        setColor(Color.parseColor(item.background_color ?: "#F0F7FF"))
                        // The qualifier is needed because inside apply, cornerRadius alone would
                        // refer to the drawable's own property.
                        cornerRadius = this@CellAdapter.cornerRadius
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
