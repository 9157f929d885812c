/*
 * Shows a title and a multi-select flow of tag strings taken from a DictModel's children. Each tap
 * reports the tag text, and whether its view is now selected, through selectListener. Outside code
 * can also drive the selection with setSelectItems, which replaces it, and cancelSelect, which
 * drops one tag. The adapter is created lazily and is first touched in init, where it is attached
 * to the flow layout.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.JobLabelsItemViewBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

/**
 * description :工作标签项View
 */
class JobLabelsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = JobLabelsItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    var selectListener: Action2<String, Boolean>? = null

    /**
     * This is declared before the init block, so the lazy holder exists when initListeners reads
     * tagAdapter.
     */
    private val tagAdapterLazy = lazy {
        FlowTagAdapter(context)
    }

    init {
        initListeners()
    }

    private fun initListeners() {
        binding.flowView.apply {
            setAdapter(tagAdapter)
            setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI)
            setOnTagSelectListener { parent, position, selectedList ->
                val view = binding.flowView.getChildAt(position)
                // The selected state is read from the tapped child after the layout has toggled
                // it; a missing child counts as not selected.
                val isChecked = view?.isSelected ?: false
                selectListener?.call(tagAdapter.getItem(position), isChecked)
            }
        }
    }

    private val tagAdapter get() = tagAdapterLazy.value

    fun cancelSelect(text: String?) {
        text ?: return
        // Null text, or text that is not among the current tags, leaves the selection unchanged.
        val index = tagAdapter.items.indexOf(text)
        if (index == -1) return
        val mutableList = tagAdapter.selectedIndexs
        // With a list of Int, this removes the element equal to the position rather than the entry
        // at that index.
        mutableList?.remove(index)
        mutableList?.let {
            // When the last selected tag is removed, the selection is cleared first, and then the
            // empty position list is applied.
            if (it.isEmpty()) {
                tagAdapter.clearSelection()
            }
            tagAdapter.setSelectedPositions(it)
        }
    }

    fun setData(tagModel: DictModel?) {
        tagModel ?: return
        binding.tvTitle.text = tagModel.label
        tagModel.children?.also { list ->
            binding.flowView.clearAndAddTags(list.map {
                it.label ?: ""
            })
        }
    }

    fun setSelectItems(items: List<String>?) {
        // The old selection is always cleared, so a null or empty list leaves nothing selected.
        binding.flowView.clearSelection()
        items.let {
            if (it.isNullOrEmpty()) return
            binding.flowView.setSelectedItems(it)
        }
    }

    private class FlowTagAdapter(context: Context?) : BaseTagAdapter<String, TextView>(context) {
        override fun getLayoutId() = R.layout.job_labels_item_view_tag_item

        override fun newViewHolder(itemView: View): TextView = itemView.findViewById(R.id.tv_tag_item)

        override fun convert(holder: TextView?, item: String?, pos: Int) {
            holder?.text = item
        }
    }
}
