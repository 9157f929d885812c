/*
 * Shows each DictModel's label in a list item inflated from expect_job_selected_item. The layout
 * id given to the base adapter is -1; every holder is instead built in onCreateDefViewHolder as a
 * BaseItemHolder, and convert depends on that by casting each holder back before handing it the
 * item.
 */
package com.tool.common.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.R
import com.tool.common.dict.entity.DictModel

class ExpectJobTypeHorizontalAdapter (data: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        // Passing the parent supplies layout params, while attachToRoot false leaves adding the
        // view to the RecyclerView.
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.expect_job_selected_item))
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        // The cast holds only while onCreateDefViewHolder creates the holders; a holder of any
        // other class would throw ClassCastException here.
        val baseItemHolder = holder as BaseItemHolder
        baseItemHolder.setData(item)
    }

    inner  class BaseItemHolder(view: View) : BaseViewHolder(view){
        /**
         * Looked up once per holder on first bind, then reused on every later bind.
         */
        private val tvContent : TextView by lazy { getView<TextView>(R.id.tvContent) }
       fun setData(item: DictModel){
           tvContent.text = item.label
       }
    }



}
