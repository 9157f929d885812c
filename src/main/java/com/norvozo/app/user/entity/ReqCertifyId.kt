/*
 * Request body pairing identity fields like OcrInfo's with the device MetaInfo.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class ReqCertifyId : ProguardKeep {
    var birth_date: String? = null
    var cert_no: String? = null
    var full_name: String? = null
    var gender: String? = null
    var meta_info: MetaInfo? = null
}
