/*
 * A serializable area code entry; only name is a constructor property, so the generated equals and
 * hashCode compare name alone.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class AreaCodeItem(var name: String?) : ProguardKeep,
    Serializable {
    var code: String? = null
    var uiType = 0
    var index: String? = null
    var py:String? = null //拼音
    var pattern: String? = null  //匹配规则


}
