/*
 * Holds one dictionary entry, possibly with nested children, which a wheel picker shows by its
 * label or an empty string; equality and hash use only value, so two entries with null values
 * match.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import java.io.Serializable

class DictModel:ProguardKeep,Serializable,IPickerViewItem
{
    var id:Int=0
    var label:String?=null
    var note:String?=null
    var parentid:Int=0
    var value:String?=null
    var children:List<DictModel>?=null

    // Java serialization skips this, so a restored entry holds null.
    @Transient
    var isSelected:Boolean?=false

    override fun getPickerViewText(): String {
        return label?:""
    }

    override fun equals(other: Any?): Boolean {
        if (this===other)
            return true
        if (javaClass!=other?.javaClass)
            return false
        other as DictModel
        if (this.value!=other.value)
            return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode()?:0
    }
}
