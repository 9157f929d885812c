/*
 * Shows DictModel entries as text rows and tracks which ones are selected, with selection kept
 * apart from the list data. selectItem and deselectItem update a SparseIntArray keyed by item id
 * and then redraw just that row. bind reads the same array to set the TextView's selected state.
 * Rows come from one layout through onCreateDefViewHolder, which builds BaseItemHolder, so convert
 * can cast its holder to that type.
 */
package com.norvozo.app.business.dict

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel

class ExpectIndustryStepTwoAdapter(list: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, list) {

    // Maps selected item ids to their parent ids
    private val selectedIds: SparseIntArray = SparseIntArray()

    private fun inflateItemView(
        group: ViewGroup,
        @LayoutRes layoutResId: Int
    ): View {
        return LayoutInflater.from(group.context).inflate(
            layoutResId, group,
            false
        )
    }

    private fun refreshItem(item: DictModel) {
        val pos = getItemPosition(item)
        // An item not in the current list gives -1, so its selection is still recorded but no row
        // is redrawn.
        if (pos != -1){
            notifyItemChanged(pos)
        }
    }

    fun selectItem(item: DictModel) {
        selectedIds.put(item.id, item.parentid)
        refreshItem(item)
    }

    fun selectItems(list: List<DictModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            selectItem(it)
        }
    }

    override fun convert(holder: BaseViewHolder, data: DictModel) {
        holder as BaseItemHolder
        holder.bind(data)
    }
    
    fun isSelected(item: DictModel): Boolean {
        // A negative index means the id is absent, so selection depends only on the id and not on
        // the stored parent id.
        return selectedIds.indexOfKey(item.id) >= 0
    }

    fun deselectItem(item: DictModel) {
        selectedIds.delete(item.id)
        refreshItem(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(inflateItemView(parent, R.layout.expect_industry_step_two_item))
    }


    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val tvContent by lazy {
            getView<TextView>(R.id.tvContent)
        }

        fun bind(item: DictModel) {
            tvContent.text = item.label
            tvContent.isSelected = isSelected(item)
        }
    }

}
