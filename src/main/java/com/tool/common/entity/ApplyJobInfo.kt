/*
 * Serializable job summary: company, department, min_wage to max_wage range with unit codes,
 * months and a nullable negotiable flag.
 */
package com.tool.common.entity

import java.io.Serializable

class ApplyJobInfo(
        var job_id: String?,
        var job_name: String?,
        var company_id: String?,
        var company_name: String?,
        var department_cn: String?,
        var min_wage:Int?,
        var max_wage:Int?,
        var wage_unit:String?,
        var wage_unit_cn:String?,
        var months: Int?,
        var is_negotiable:Boolean?):ProguardKeep, Serializable{
}
