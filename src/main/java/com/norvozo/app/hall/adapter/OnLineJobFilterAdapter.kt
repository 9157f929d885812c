package com.norvozo.app.hall.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.dict.entity.DictModel

/**
 * Shows filter options and keeps a multi-select list in selected. An option with an empty value
 * acts as a reset: choosing it clears the list, and it is drawn as chosen whenever the list is
 * empty. setOnItem updates selected and redraws every row, and convert styles each row from
 * selected.
 */
class OnLineJobFilterAdapter(context: Context) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(R.layout.online_job_filter_item){

    var selected : MutableList<DictModel>? = mutableListOf()
    fun setOnItem(item: DictModel){
        if(item.value.isNullOrEmpty()){
            selected = mutableListOf()
        }else{
            var mSelectItem: DictModel? = null
            // Choosing an option with a value first drops any empty-value entry from selected,
            // then toggles by id: an option already present is removed, otherwise it is added.
            if(!selected.isNullOrEmpty() && selected?.size!! > 0){
                selected?.find {
                    it.value.isNullOrEmpty()
                }?.let { selected?.remove(it) }
                mSelectItem = selected!!.find {
                    it.id == item.id
                }
            }
            if(!item.value.isNullOrEmpty()){
                if(mSelectItem != null){
                    selected?.remove(mSelectItem)
                }else{
                    selected?.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        var mSelectItem: DictModel? = null
        // Matching is by id, so a different object with the same id still counts as chosen; e.g.
        // choosing id 5 twice empties the list, and the empty-value row is drawn as chosen again.
        if(!selected.isNullOrEmpty() && selected?.size!! > 0) {
            mSelectItem = selected!!.find { it.id == item.id }
        }
        if((mSelectItem != null && !item.value.isNullOrEmpty()) || ((selected.isNullOrEmpty() && item.value.isNullOrEmpty()))){
            tvName.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_selected_text_color))
            tvName.setBackgroundResource(R.drawable.city_bg_round_rect_fff3f1_2radius_selector)
        }else{
            tvName.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_text_color))
            tvName.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_2radius_for_area)
        }
        tvName.text = item.label
    }
}
