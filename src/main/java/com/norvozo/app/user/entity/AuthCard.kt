/*
 * A card type with an id and a name, shown in a wheel picker by its name, or as empty text when
 * the name is null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem

class AuthCard : ProguardKeep, IPickerViewItem {

    var id: String? = null
    var name: String? = null

    override fun getPickerViewText(): String {
        return if (name == null) "" else name!!
    }

}
