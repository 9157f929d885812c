/*
 * Holds one page of CreateLiveData items. Its counters default to 0 rather than null, unlike the
 * list.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

/**
 * @description 创建直播数据
 */
class CreateLiveList : ProguardKeep {
    var list: List<CreateLiveData>? = null
    var total: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var current: Int? = 0
}
