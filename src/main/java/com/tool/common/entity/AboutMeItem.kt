/*
 * Describes one row built from about-me data, carrying a type code, display text, an icon and a
 * work, education or label payload.
 */
package com.tool.common.entity

class AboutMeItem():ProguardKeep{
    companion object {
        //add
        const val WORK_EXP_ADD = 1
        const val EDU_EXP_ADD = 3
        //modify
        const val WORK_EXP_MODIFY = 2
        const val EDU_EXP_MODIFY = 4
        //label modify
        const val LABEL_EDIT = 5
    }
    var mType = -1 //内部使用  1:添加工作经历，2:修改工作经历，3:添加教育经历，4:修改教育经历  for inside use.

    /**
     * Starts at -1, like mType and icon.
     */
    var clickType = -1

    var title: String? = null
    var tip: String? = null
    var icon = -1
    var workItem: WorkExpItem? = null
    var eduItem: EduExpItem? = null
    var jobLabels: List<JobTag>? = null
}
