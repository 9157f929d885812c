/*
 * Holds device, app and SDK details as nullable strings, each null until set; ReqCertifyId carries
 * one instance in its meta_info field.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class MetaInfo : ProguardKeep {
    var apdid_token: String? = null
    var app_name: String? = null
    var app_version: String? = null
    var bio_meta_info: String? = null
    var device_brand: String? = null
    var device_manufacturer: String? = null
    var device_model: String? = null
    var device_type: String? = null
    var identity_ver: String? = null
    var os_version: String? = null
    var sdk_version: String? = null
}
