/*
 * Report request for a trend, with a report type, free text, contact fields and optional
 * attachments in __ossFiles__. All of these are nullable and start unset.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep

class ReqDynamicReportParam: ProguardKeep {
    var trendsId: String? = null
    var reportTypeId: String? = null
    var reportContent: String? = null
    var email: String? = null
    var mobile: String? = null
    var otherMobile: String? = null
    var toReportInfo: String? = null
    var __ossFiles__: ReportUploadOssEntity? = null
}
