/*
 * Collects a job report as a mutable object filled in property by property.
 */
package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

class JobReportBody : ProguardKeep {

    var jobs_id: Int = 0
    var report_type: Int = 0
    var telephone: String = ""
    var content: String = ""
    var source: String = ""
    var email: String = ""
    /**
     * Unlike the fields above, the extra fields and images start null rather than empty.
     */
    var extra_contact: String? = null
    var extra_content: String? = null

    var images: String? = null
}
