/*
 * Six nullable string entries for company certification material, from license to recruit, each
 * null until set.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class SubmitCompanyAuthData : ProguardKeep {
    var dispatch: String? = null
    var license: String? = null
    var mandate: String? = null
    var other: String? = null
    var qualification: String? = null
    var recruit: String? = null
}
