package com.tool.common.entity

/**
 * All fields are nullable. Any modal text may be null even when the others are set.
 */
class Renewal : ProguardKeep{
    /**
     * 是否禁用招聘会活动页面退款，0 否，1 是， 默认 0
     */
    var disable: Int? = null
    /**
     * 招聘会活动页面退款二次提示框， 内容标题
     */
    var modal_title: String? = null
    /**
     * 招聘会活动页面退款二次提示框， 文本
     */
    var modal_text: String? = null
    /**
     * 招聘会活动页面退款二次提示框， 注脚
     */
    var modal_text_notes: String? = null
    /**
     * 招聘会活动页面退款二次提示框， 链接
     */
    var renewal_link: String? = null
}
