/*
 * Mutable holder implementing ProguardKeep for certification flags, messages and optional OcrInfo,
 * all starting as null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class CertifyInfo : ProguardKeep {
    var can_zune_certification: Boolean? = null
    var day_can_zune_certification: Boolean? = null
    var dialog_message: String? = null
    var idcard_info: OcrInfo? = null
    var message: String? = null
    /**
     * Unlike the other properties, these two are non-null Ints and start at -1.
     */
    var verify_state = -1
    var verify_code = -1
}
