/*
 * Request body with an apply_id defaulting to 0 and a nullable source.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

class ReqCancelApplyBody : ProguardKeep {
    var apply_id = 0
    var source:String?=null
}
