/*
 * Holds activity, address, contact, deadline and notes text as mutable strings, each of which may
 * be null.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class FeedbackContent(
    var activity_time: String?,
    var activity_type: String?,
    var address: String?,
    var contact_number: String?,
    var contacts: String?,
    var feedback_deadline: String?,
    var notes: String?,
) : ProguardKeep
