package com.tool.common.entity

import java.io.Serializable

/**
 *@desc: 海南优质企业数据类型
 */
class HaiNan(
    var park: String?,
    var park_cn: String?,
    var industry: String?,
    var industry_cn: String?
) : ProguardKeep, Serializable
