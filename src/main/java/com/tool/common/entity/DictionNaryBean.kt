package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import java.io.Serializable

/**
 * The filter choices of a dual-select fair. An update-time choice may stand for several server
 * values, its children; [convertUpdateTime] packs them into one value joined by "#&#", as the
 * filters send them.
 */
class DictionNaryBean : ProguardKeep, Serializable {
    var district: MutableList<DictModel>? = null
    var job_major: MutableList<DictModel>? = null
    var industry: MutableList<DictModel>? = null
    var category: MutableList<DictModel>? = null
    var update_time: MutableList<DictModel>? = null
    var update_time_after_convert: MutableList<DictModel>? = null

    fun convertUpdateTime() {
        update_time_after_convert = update_time?.map { item ->
            val children = item.children
            if (children.isNullOrEmpty()) {
                item
            } else {
                DictModel().apply {
                    label = item.label
                    value = children.mapNotNull { it.value }.joinToString("#&#")
                }
            }
        }?.toMutableList()
    }
}
