package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * The search terms of the apply feedback list; null terms are sent empty.
 */
class ApplyFeedbackReqParam : ProguardKeep {
    var jobs_name: String? = null
    var company_name: String? = null
}
