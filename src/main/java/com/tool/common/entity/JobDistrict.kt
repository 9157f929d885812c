/*
 * Serializable location record whose ten nullable String constructor parameters have no defaults,
 * so each must be passed, even as null; longitude and latitude stay strings.
 */
package com.tool.common.entity

import java.io.Serializable

class JobDistrict(
    var area_cn: String?,
    var area_code: String?,
    var city: String?,
    var country: String?,
    var district: String?,
    var province: String?,
    var longitude: String?,
    var latitude: String?,
    var address: String?,
    var house_number: String?
) : ProguardKeep, Serializable
