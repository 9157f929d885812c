/*
 * Request body carrying one string id, empty until it is set.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

class ReqFeedbackDetailBody : ProguardKeep {
    var id:String = ""
}
