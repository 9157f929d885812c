package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 动态置顶请求参数
 */
class DynamicPinTopParam : Serializable {

    /** 是否置顶 true置顶 false 取消置顶*/
    var top: Boolean? = null

    /** 是否个人动态 true-是 false-否*/
    var personalPublic: String? = null

    /** 置顶ids */
    var trendsIds: List<String>? = null
}
