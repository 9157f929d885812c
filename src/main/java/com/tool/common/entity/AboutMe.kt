/*
 * Holds work and education history lists, their add-entry URLs and job tags; every field starts
 * null.
 */
package com.tool.common.entity

/**
 * 历史工作/教育经历列表 ->  The list of jobs/educations
 */

class AboutMe(): ProguardKeep {
    var work_experience:List<WorkExpItem>? = null
    var education:List<EduExpItem>? = null
    var add_work_experience_url: String? = null
    var add_education_url: String? = null
    var job_tag: List<JobTag>? = null
}
