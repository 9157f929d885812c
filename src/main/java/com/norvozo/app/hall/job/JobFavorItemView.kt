/*
 * Shows one titled group of tags from a dictionary entry in a multi-select flow layout. setData
 * fills the title and tags from the entry's children. setSelectItems and cancelSelect change which
 * tags are checked. Each tag selection event is reported to selectListener with the tag text and
 * its checked state.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobFavorItemViewBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action2

class JobFavorItemView : FrameLayout {
    /**
     * Lazy, but it is first touched by setupFlowView during construction, so it is created with
     * the view.
     */
    private val tagAdapter by lazy {
        JobFavorItemViewTagAdapter(context)
    }
    private val binding = JobFavorItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context) : super(context) {
        setupFlowView()
    }
    var selectListener: Action2<String, Boolean>? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupFlowView()
    }

    private fun setupFlowView() {
        binding.flowView.setAdapter(tagAdapter)
        // 多选模式
        binding.flowView.setTagCheckedMode(2)
        binding.flowView.setOnTagSelectListener { parent, position, selectedList ->
            val selected = binding.flowView.getChildAt(position)?.isSelected ?: false
            selectListener?.call(tagAdapter.getItem(position), selected)
        }
    }

    fun cancelSelect(item: String?) {
        item ?: return
        // Matching is by text, so with duplicate labels only the first matching position is
        // unchecked.
        val index = tagAdapter.items.indexOf(item)
        if (index == -1) {
            return
        }
        val selectedIndexList = tagAdapter.selectedIndexs
        if (selectedIndexList != null) {
            selectedIndexList.remove(index)
            // Once the last selected index is removed, the selection is cleared explicitly before
            // the empty list is applied.
            if (selectedIndexList.isEmpty()) {
                tagAdapter.clearSelection()
            }

            tagAdapter.setSelectedPositions(selectedIndexList)
        }
    }

    fun setData(tagModel: DictModel?) {
        tagModel?:return
        binding.tvTitle.text = tagModel.label
        binding.flowView.clearTags()
        // Old tags are already cleared, so an entry without children leaves only the title.
        val children = tagModel.children ?: return
        binding.flowView.addTags(ArrayList<String>().apply {
            children.forEach {
                // A missing label becomes an empty tag, so tag positions still match the
                // children's order.
                add(it.label ?: "")
            }
        })
    }

    fun setSelectItems(tags: List<String>?) {
        // Selection is cleared first, so null or empty input leaves no tag selected.
        binding.flowView.clearSelection()
        if (tags == null || tags.isEmpty()) {
            return
        }
        binding.flowView.setSelectedItems(tags)
    }

}
