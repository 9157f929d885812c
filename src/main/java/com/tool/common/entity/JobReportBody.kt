/*
 * Request body for reporting a job: the job, the report type, contact details, text and image
 * addresses.
 */
package com.tool.common.entity

class JobReportBody : ProguardKeep {
    //图片地址
    var images: List<String>? = null

    //举报类型名称
    var report_type_cn: String = ""

    var telephone: String = ""

    var content: String = ""

    var email: String = ""

    /**
     * Unlike the other text fields, both extra fields default to null rather than "".
     */
    var extra_content: String? = null

    var extra_contact: String? = null

    //岗位id
    var job_id: String = ""

    //岗位名称
    var job_name: String = ""

    //举报类型
    var report_type: String = ""
}
