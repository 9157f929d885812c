/*
 * Holds one district's code and display name; both may be null.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class DistrictBean(var area_code: String?, var area_cn: String?)
    : ProguardKeep, Serializable
