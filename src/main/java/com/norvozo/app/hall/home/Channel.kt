/*
 * Holds one channel entry as mutable, all-nullable properties including a tag list, and implements
 * the ProguardKeep marker interface.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep
import java.util.ArrayList

class Channel(
        var alias: String?,
        var biz_type: String?,
        var icon: String?,
        var id: Int?,
        var link_type: Int?,
        var link_url: String?,// 跳转链接
        var title: String?,
        var tag: ArrayList<String>?
) : ProguardKeep
