/*
 * One resume entry, Serializable so whole instances can be serialized.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Every parameter is nullable; the four Boolean flags default to false and may be omitted, but all
 * the others must be passed, by name once a flag before them is skipped.
 */
class Resume(
    var complete_percent: Float?,
    var create_time: String?,
    var id: String?,
    var required_modules: MutableList<String>?, // 完整度(必填)
    var supplement_resume_url: String?, // 补充简历地址
    var title: String?,
    var type: String?,
    var type_cn: String?,
    var update_time: String?,
    var user_id: String?,
    var is_default_apply: Boolean? = false,
    var default_share: Boolean? = false,
    var resume_preview_url: String?, //简历地址
    var checked: Boolean? = false, // 本地数据，标识是否选中
    var format_update_time: String?
) : ProguardKeep, Serializable
