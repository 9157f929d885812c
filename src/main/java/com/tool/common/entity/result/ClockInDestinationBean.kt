/*
 * Holds one clock-in destination option: a code, its display text, and a custom-input flag that
 * Java serialization skips.
 */
package com.tool.common.entity.result

import java.io.Serializable

class ClockInDestinationBean : Serializable {
    /**
     * 配置代码
     */
    var code: String? = null

    /**
     * 显示文字
     */
    var name: String? = null

    /**
     * 是否为“自定义”输入字段
     */
    @Transient
    var isSelfDefinition: Boolean? = false
}
