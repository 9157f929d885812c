/*
 * Holds a job-subscription filter picked from dictionary lists and free-text fields, and reduces
 * it to a count or a display line. Both methods visit the same fields in the same order:
 * intention, job_cn, company_cn, edu, major_cn, industry_cn, companyNature.
 */
package com.norvozo.app.hall.job

import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class JobSubscribeFilterData : ProguardKeep, Serializable {
    var job_cn: String? = null
    var intention: List<DictModel>? = null
    var company_cn: String? = null
    var edu: List<DictModel>? = null
    var major_cn: String? = null
    var industry_cn: String? = null
    var companyNature: List<DictModel>? = null

    /**
     * Each list adds its size, and each text field adds one only when it is non-empty; for
     * example, two intentions, a set job_cn and an empty edu list give 3.
     */
    fun getConditionCount(): Int {
        var count = 0
        intention?.let { count += it.size }
        if (!job_cn.isNullOrEmpty()) {
            count += 1
        }
        if (!company_cn.isNullOrEmpty()) {
            count += 1
        }
        edu?.let { count += it.size }
        if (!major_cn.isNullOrEmpty()) {
            count += 1
        }
        if (!industry_cn.isNullOrEmpty()) {
            count += 1
        }
        companyNature?.let { count += it.size }
        return count
    }

    /**
     * Each label or text is followed by a space, and trim drops the trailing one; for example,
     * intention labels A and B with job_cn C give "A B C", and with nothing set the result is "".
     */
    fun transform(): String {
        var data = ""
        intention?.let {
            it.forEach {item ->
                data += "${item.label} "
            }
        }
        if (!job_cn.isNullOrEmpty()) {
            data += "$job_cn "
        }
        if (!company_cn.isNullOrEmpty()) {
            data += "$company_cn "
        }
        edu?.let {
            it.forEach {item ->
                data += "${item.label} "
            }
        }
        if (!major_cn.isNullOrEmpty()) {
            data += "$major_cn "
        }
        if (!industry_cn.isNullOrEmpty()) {
            data += "$industry_cn "
        }
        companyNature?.let {
            it.forEach {item ->
                data += "${item.label} "
            }
        }
        return data.trim()
    }



}
