/*
 * Resume details: the pull flag plus the resume's URL and name.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

data class ResumeData(
    // 是否拉取简历 1 需要 0 不需要
    var pull_resume:Int,
    var resume_url:String?,
    var resume_name:String?
) : ProguardKeep {
}
