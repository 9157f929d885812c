package com.norvozo.app.hall.job.search.view

import com.tool.common.dict.entity.DictModel

/**
 * 筛选多选适配器: the job module's multi-select adapter under the names the hall's filter pages
 * call. Item id -1 ("全部") excludes every other pick.
 */
class ConditionSelMultiAdapter(
    data: MutableList<DictModel>?,
    layoutType: Int = TYPE_MULTI_LINE,
) : com.norvozo.module_job.adapter.ConditionSelMultiAdapter(data, layoutType) {

    fun selectItem(pos: Int) = changeSelect(pos)

    fun getSelectedItems(): List<DictModel> = getSelectedList()

    fun setSelectedItems(list: List<DictModel>) = setSelectIds(list.toMutableList())

    fun getSelectedCount(): Int = getSelectedNum()
}
