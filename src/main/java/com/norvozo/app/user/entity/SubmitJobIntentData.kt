/*
 * Payload holding a resume URL, null until set; SubmitJobIntentResult carries it.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class SubmitJobIntentData : ProguardKeep {
    var resume_url: String? = null
}
