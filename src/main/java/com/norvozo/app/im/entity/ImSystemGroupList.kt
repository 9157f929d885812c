/*
 * Holds the system group names in a list that may be null.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ImSystemGroupList : ProguardKeep, Serializable {
    /**
     * 系统分组的名称
     * */
    var group_name_list: List<String>? = null
}
