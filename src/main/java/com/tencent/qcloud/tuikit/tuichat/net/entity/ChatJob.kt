/*
 * Holds the job, company, district and applied-state details for a chat, plus a nested question
 * object; every field is nullable.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ImQuestion
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * The data class copy() is shallow, so copies share district_list and the nested company and
 * question objects.
 */
data class ChatJob(var job_id: String?,
                   var job_name: String?,//工作名称
                   var company_id: String?,
                   var company_name: String?,
                   var nature_cn: String?,
                   var apply_id: String?,
                   var applied: Int?,
                   var company_info: CompanyInfo?,
                   var district_list: List<DistrictBean>?,
                   var resume_preview_url_to_b: String?,
                   var resume_preview_url_to_c: String?,
                   var im_question: ImQuestion?
) : ProguardKeep, Serializable
