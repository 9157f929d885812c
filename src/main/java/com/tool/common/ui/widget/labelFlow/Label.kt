package com.tool.common.ui.widget.labelFlow

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * 自定义标签
 */
class Label(
    var background_color: String?,//背景颜色
    var icon: String?,
    var iconResourceId: Int? = 0,//icon资源
    var tag: String?,//标签标识
    var text: String?,
    var text_color: String?,
    var action: Int? = 1,
    var checked: Boolean? = false //是否选中
) : ProguardKeep, Serializable
