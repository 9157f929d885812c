/*
 * Lists dictionary options for a security questionnaire and lets the user toggle several of them.
 * The adapter keeps its own selection list, and each bound row shows its check icon when an entry
 * with the same id is in that list. Toggling or replacing the selection redraws every row.
 */
package com.norvozo.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.tool.common.dict.entity.DictModel

/**
 * 安全保密问卷的 选择器adapter
 */
class AdminProblemAdapter(
    data: MutableList<DictModel>?
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {
    /**
     * Selection is matched by id, not by object identity; if this is set to null, every row shows
     * unchecked and toggles do nothing.
     */
    var selectedData: MutableList<DictModel>? = mutableListOf()

    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    inner class BaseItemHolder(view: View) :
        BaseViewHolder(view) {
        //项目标题
        private val titleView by lazy { getView<TextView>(R.id.tvTitle) }

        //右侧图标
        private val checkedView by lazy { getView<ImageView>(R.id.ivChecked) }

        //设置标题与右侧图标
        fun setData(item: DictModel) {
            titleView.text = item.label
            //选中逻辑
            checkedView.visibility =
                if (selectedData?.find { it.id == item.id } == null) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.admin_problem_item))
    }


    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    //刷新选中状态
    fun setSelectedItem(item: DictModel) {
        if (selectedData?.find { it.id == item.id } != null) {
            selectedData?.remove(item)
        } else {
            selectedData?.add(item)
        }
        notifyDataSetChanged()
    }

    fun setSelectedList(list: MutableList<DictModel>?) {
        // Stores the caller's list itself, so later toggles change that same list.
        this.selectedData = list
        notifyDataSetChanged()
    }

    fun getSelectedList(): MutableList<DictModel>? {
        return selectedData
    }
}
