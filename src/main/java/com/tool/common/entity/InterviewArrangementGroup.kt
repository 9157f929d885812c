/*
 * Holds one interview arrangement: its id, name, start and end time, date and a nested interview
 * case.
 */
package com.tool.common.entity

import java.io.Serializable

class InterviewArrangementGroup : ProguardKeep, Serializable {

    var agid: Int? = null //面试安排id
    var arrangement_name: String? = null //面试安排名称
    /**
     * Times and the date stay raw strings, and no format is checked here.
     */
    var start_time: String? = null //开始时间
    var end_time: String? = null //结束时间
    var case_schedule_date: String? = null //日期
    var interview_case: InterviewCase? = null


}
