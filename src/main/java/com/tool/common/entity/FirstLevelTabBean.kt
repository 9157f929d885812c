/*
 * First-level recommend tab with nested second-level children, where hideFields names the fields
 * whose display the two helper checks suppress.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 *@desc: 推荐 tab 一级列表
 */
class FirstLevelTabBean : Serializable {
    var hideFields: List<String>? = null
    var tabCode: String? = null
    var tabName: String? = null
    var tabPicture: String? = null
    var defaultTab: Boolean? = null
    var tabScene: String? = null
    var sourceType: String? = null
    var children: MutableList<SecondLevelTabBean>? = null

    /**
     * @description  不显示评论数
     */
    fun hideCommentNum(): Boolean {
        return hideFields != null && hideFields!!.contains("commentNum")
    }


    /**
     * Returns true only when hideFields is non-null and contains "viewNum", so a null list gives
     * false.
     */
    fun hideViewNum(): Boolean {
        return hideFields != null && hideFields!!.contains("viewNum")
    }
}
