/*
 * Carries one located place, from province down to building and detailed address, with
 * coordinates; Serializable so Java serialization can carry it.
 */
package com.tool.common.map

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * 位置对象
 * 包含省市区街道
 */
class PositionData : ProguardKeep, Serializable {
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var address: String? = null
    /**
     * Boxed Doubles, so an unknown coordinate stays null instead of reading as 0.0.
     */
    var longitude: Double? = null
    var latitude: Double? = null
    var buildName: String? = null
    var detailaddress: String? = null
}
