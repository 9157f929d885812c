/*
 * Displays a flowing row of tags, one for each Label, by putting a FlowTagAdapter into the
 * inflated flow layout. setData replaces every tag and addData appends one. The adapter hands each
 * item to BaseItemHolder.setData, which chooses the icon source, text colour and rounded
 * background from the Label's fields, and a checked label overrides both colours. The adapter and
 * holder are inner classes so that a tap on a tag's background can reach mListener and pass it the
 * tapped Label. mListener can be set through OnItemClick or assigned directly.
 */
package com.tool.common.ui.widget.labelFlow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.LabelViewFlowBinding
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

/**
 * 标签流式布局
 */
class LabelFlowView : FrameLayout {

    companion object {
        /**
         * Converted from 3 dp to pixels once and shared by every tag background.
         */
        private val cornerRadius = DisplayUtil.dip2px(3F).toFloat() // 标签背景圆角半径
    }

    private val binding: LabelViewFlowBinding
    private val adapter: FlowTagAdapter

    /**
     * Read when a tag is clicked, not when the tag is bound, so a listener set after the data
     * still receives clicks.
     */
    var mListener: OnItemClickListener<Label>? = null

    constructor(context: Context) : super(context) {
        // Passing this as the parent inflates the layout directly into this FrameLayout.
        binding = LabelViewFlowBinding.inflate(LayoutInflater.from(context), this)
        adapter = FlowTagAdapter(context)
        // Runs after adapter is assigned, so the flow layout never gets an uninitialised adapter.
        setupAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LabelViewFlowBinding.inflate(LayoutInflater.from(context), this)
        adapter = FlowTagAdapter(context)
        setupAdapter()
    }

    private fun setupAdapter() {
        binding.labelFlow.adapter = adapter
    }

    fun addData(label: Label?) {
        // A null label is ignored and the existing tags stay as they are.
        if (label == null) return
        binding.labelFlow.addTag(label)
    }

    fun setData(labels: List<Label>?) {
        // Clears first, so a null or empty list leaves no tags.
        binding.labelFlow.clearTags()
        if (labels == null) {
            return
        }
        binding.labelFlow.addTags(labels)
    }

    inner class FlowTagAdapter(context: Context?) :
        BaseTagAdapter<Label, FlowTagAdapter.BaseItemHolder>(context) {
        override fun getLayoutId(): Int {
            return R.layout.label_flow_item
        }

        override fun newViewHolder(convertView: View): BaseItemHolder {
            return BaseItemHolder(convertView)
        }

        override fun convert(viewHolder: BaseItemHolder, item: Label, position: Int) {
            viewHolder.setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Views are looked up lazily, once per holder, on the first setData.
             */
            private val ivIcon: SimpleDraweeView by lazy { getView<SimpleDraweeView>(R.id.ivIcon) }
            private val tvLabel: TextView by lazy { getView<TextView>(R.id.tvLabel) }
            private val bgView: View by lazy { getView<View>(R.id.bgView) }

            fun setData(item: Label) {
                // The order of checks sets the priority. An empty icon with a missing or zero
                // resource id hides the icon. A positive resource id wins even if a URL is
                // present. Any other case loads the icon string through LoadPicUtils at a 13 by 13
                // size.
                if ((item.icon == null || item.icon!!.isEmpty()) && (item.iconResourceId ?: 0) == 0) {
                    ivIcon.visibility = GONE
                } else if ((item.iconResourceId ?: 0) > 0) {
                    ivIcon.visibility = VISIBLE
                    ivIcon.setImageResource(item.iconResourceId!!)
                } else {
                    ivIcon.visibility = VISIBLE
                    LoadPicUtils.loadPortraitWithDp(
                        ivIcon,
                        item.icon,
                        13f,
                        13f,
                        R.drawable.bg_oval_00000000
                    )
                }
                tvLabel.text = item.text
                // The whole background view is the tap target, and it forwards the Label bound to
                // this holder.
                bgView.setOnClickListener { view ->
                    mListener?.onItemClick(item)
                }
                // Color.parseColor throws on malformed strings; the catch logs the error and skips
                // the rest of the colour and background setup for this tag.
                try {
                    // A checked label always gets #4569DE text. An unchecked one uses text_color,
                    // or #333333 when that is null or empty.
                    if (item.text_color.isNullOrEmpty()) {
                        tvLabel.setTextColor(
                            Color.parseColor(
                                if (item.checked == true) {
                                    "#4569DE"
                                } else {
                                    "#333333"
                                }
                            )
                        )
                    } else {
                        tvLabel.setTextColor(
                            Color.parseColor(
                                if (item.checked == true) {
                                    "#4569DE"
                                } else {
                                    item.text_color
                                }
                            )
                        )
                    }
                    //添加背景色
                    bgView.background = GradientDrawable().apply {
                        // Same rule as the text: checked gives #E8F1FF, otherwise background_color
                        // or #f6f6f6 when it is empty.
                        if (item.background_color.isNullOrEmpty()) {
                            setColor(if (item.checked == true) {
                                Color.parseColor("#E8F1FF")
                            } else {
                                Color.parseColor("#f6f6f6")
                            })
                        } else {
                            setColor(if (item.checked == true) {
                                Color.parseColor("#E8F1FF")
                            } else {
                                Color.parseColor(item.background_color)
                            })
                        }
                        // Inside apply, the bare cornerRadius means the drawable's own property,
                        // so the companion value must be named in full.
                        cornerRadius = LabelFlowView.cornerRadius
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the listener, or clears it when given null.
     */
    fun OnItemClick(li: OnItemClickListener<Label>?) {
        mListener = li
    }

    interface OnItemClickListener<Label> {
        fun onItemClick(data: Label?)
    }

}
