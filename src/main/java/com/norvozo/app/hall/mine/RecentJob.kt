/*
 * Per-user job statistics and list-page URLs, all nullable. JobRecordView displays four of these
 * counts, showing 0 for null, and opens the four URLs.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class RecentJob(
    var apply_feedback_num: Int?,
    var apply_jobs_num: Int?,
    var apply_list_url: String?,
    var apply_resume_num: Int?,
    var complete_resume_num: Int?,
    var exam_num: Int?,
    var favorite_job_list_url: String?,
    var favorites_jobs_num: Int?,
    var follow_company_list_url: String?,
    var follow_company_num: Int?,
    var job_browse_num: Int?,
    var interview_num: Int?,
    var job_history_list_url: String?,
    var offer_num: Int?,
) : ProguardKeep
