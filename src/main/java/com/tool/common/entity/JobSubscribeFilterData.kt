/*
 * Holds a job-subscription filter of three DictModel selection lists and four text values, counts
 * the conditions that are set and turns them into request parameters. transform uses all seven
 * fields, while transformCompany uses only company name, education and company nature.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import java.io.Serializable

class JobSubscribeFilterData : ProguardKeep, Serializable {
    var intention: List<DictModel>? = null
    var edu: List<DictModel>? = null
    var companyNature: List<DictModel>? = null

    var job_cn: String? = null
    var company_cn: String? = null
    var major_cn: String? = null
    var industry_cn: String? = null

    /**
     * The JvmName makes Java see this getter as conditionCount(), because the default getter name
     * would clash with getConditionCount() below.
     */
    val conditionCount: Int
        @JvmName("conditionCount") get() = getConditionCount()

    /**
     * Each list entry counts as one and each non-empty text counts as one. For example, two
     * intentions, one edu, a null companyNature and only job_cn set give 2+1+0+1=4.
     */
    fun getConditionCount(): Int {
        var count = 0
        count += intention?.size ?: 0
        count += edu?.size ?: 0
        count += companyNature?.size ?: 0
        if (!job_cn.isNullOrEmpty()) count++
        if (!company_cn.isNullOrEmpty()) count++
        if (!major_cn.isNullOrEmpty()) count++
        if (!industry_cn.isNullOrEmpty()) count++
        return count
    }

    fun transform(): JobSubscribeReqParam {
        val result = JobSubscribeReqParam()
        if (!intention.isNullOrEmpty()) {
            // A null label becomes an empty string, so the list keeps one entry per selected item;
            // null or empty inputs leave the result field as constructed.
            result.intention = intention?.map { it.label ?: "" }
        }
        if (!job_cn.isNullOrEmpty()) {
            result.job_name = job_cn
        }
        if (!company_cn.isNullOrEmpty()) {
            result.company_name = company_cn
        }
        if (!edu.isNullOrEmpty()) {
            result.education = edu?.map { it.label ?: "" }
        }
        if (!major_cn.isNullOrEmpty()) {
            result.major = major_cn
        }
        if (!industry_cn.isNullOrEmpty()) {
            result.industry = industry_cn
        }
        if (!companyNature.isNullOrEmpty()) {
            result.company_nature = companyNature?.map { it.label ?: "" }
        }
        return result
    }

    fun transformCompany(): JobSubscribeComReqParam {
        val result = JobSubscribeComReqParam()
        if (!company_cn.isNullOrEmpty()) result.company_name = company_cn
        // Education is sent as job_min_edu in the company request.
        if (!edu.isNullOrEmpty()) result.job_min_edu = edu?.map {
            it.label ?: ""
        }
        if (!companyNature.isNullOrEmpty()) {
            result.company_nature = companyNature?.map {
                it.label ?: ""
            }
        }
        return result
    }

}
