/*
 * Shows a list of Label tags in a flow layout, each with an optional icon, its text, and text and
 * background colors taken from the label. setData clears the flow and then adds the new labels.
 * The adapter binds each tag through an item holder that builds a rounded background from the
 * label's color.
 */
package com.norvozo.app.hall.job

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
import com.norvozo.app.R
import com.norvozo.app.databinding.JobLabelViewFlowBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Label
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class JobLabelFlowView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = JobLabelViewFlowBinding.inflate(LayoutInflater.from(context),this)
    private val adapter = FlowTagAdapter(context)

    companion object {
        // Computed once and shared by every tag, so all backgrounds get the same 3dp rounding in
        // pixels.
        private val cornerRadius = DisplayUtil.dip2px(3f)
    }

    init {
        binding.jobLabelFlow.adapter = adapter
    }

    fun setData(labels:List<Label>?){
        // Clearing first makes each call replace the previous tags, and a null list leaves the
        // view empty.
        binding.jobLabelFlow.clearTags()
        if(labels == null) return
        binding.jobLabelFlow.addTags(labels)
    }

    inner class FlowTagAdapter(context: Context?) :
        BaseTagAdapter<Label, FlowTagAdapter.BaseItemHolder>(context) {

        override fun convert(itemHolder: BaseItemHolder, item: Label, position: Int) {
            itemHolder.setData(item)
        }

        override fun newViewHolder(convertView: View): BaseItemHolder {
            return BaseItemHolder(convertView)
        }

        override fun getLayoutId(): Int {
            return R.layout.job_detail_label_item
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val ivIcon by lazy {
                getView<SimpleDraweeView>(R.id.ivIcon)
            }
            private val tvLabel by lazy {
                getView<TextView>(R.id.tvLabel)
            }
            private val bgView by lazy {
                getView<View>(R.id.bgView)
            }

            fun setData(item: Label) {
                // The icon is hidden when its URL is null or empty; otherwise it is loaded at
                // 13x13 dp with a transparent oval placeholder.
                if (item.icon.isNullOrEmpty()) ivIcon.visibility = View.GONE else {
                    ivIcon.visibility = View.VISIBLE
                    LoadPicUtils.loadPortraitWithDp(
                        ivIcon,
                        item.icon,
                        13f,13f,
                        R.drawable.bg_oval_00000000
                    )
                }
                tvLabel.text = item.text
                // A null text color falls back to #666666 and a null background falls back to
                // #f6f6f6; Color.parseColor throws on a malformed string, which the catch absorbs.
                try {
                    tvLabel.setTextColor(Color.parseColor(item.text_color ?: "#666666"))
                    bgView.background = GradientDrawable().apply {
                        setColor(Color.parseColor(item.background_color ?: "#f6f6f6"))
                        setCornerRadius(JobLabelFlowView.cornerRadius.toFloat())
                    }
                } catch (e: Exception) {
                    // Malformed color strings are ignored
                }
            }
        }
    }
}
