/*
 * Holds the icon and target link for the search bar's right-side ad button.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 *@desc: search广告按钮数据实体
 */
class HomeSearchRightAdData : ProguardKeep, Serializable {
    var icon: String? = null
    var url: String? = null
}
