package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/** 采访信息 */
data class AppInfo(var app_info: String?,
                   var app_logo: String?,//采访logo
                   var app_name: String?,//采访名称
                   var id: Int//采访ID
):ProguardKeep{
}
