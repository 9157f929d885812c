/*
 * Wraps one label string so a picker view can list it; getPickerViewText returns it unchanged.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep
import com.bigkoo.pickerview.model.IPickerViewData

data class JobClassify(
    var str:String
):
    IPickerViewData,
    ProguardKeep {
    override fun getPickerViewText(): String {
        return str
    }

}
