/*
 * Friend-account permission entry with label, value, note and id, plus nullable flags for default
 * checking and editability.
 */
package com.tool.common.entity

/**
 *@desc: 好友账号基础配置类
 */
class FAConfigItem : ProguardKeep {
    var default_checked: Boolean? = null
    var allow_edit: Boolean? = null
    var note: String? = null
    var id: Int? = null
    var label: String? = null
    var value: String? = null
}
