/*
 * Flattens a JobDetail into flat nullable fields for a job poster. convertData copies the job and
 * company values, joins the district names, and builds a share path. It returns this, so a new
 * instance can be filled and used in one expression, and the bean is Serializable so it can be
 * passed between components.
 */
package com.norvozo.app.hall.entity

import android.text.TextUtils

import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobDistrict

import java.io.Serializable

class JobPosterInfoBean : Serializable {
    var job_name: String? = null
    var wage_cn: String? = null
    var workAddress: String? = null
    var nature_cn: String? = null
    var education_cn: String? = null
    var experience_cn: String? = null
    var amount_cn: String? = null
    var job_id: String? = null
    var job_url: String? = null
    var jobDescContent: String? = null
    var limitTimeDesc: String? = null
    var company_id: String? = null
    var companyName: String? = null
    var companyNature: String? = null
    var companyIndustry: String? = null
    var companyScale: String? = null
    var companyDesc: String? = null
    var companyLogo: String? = null
    var weShareUrl: String? = null


    fun convertData(jobDetail: JobDetail): JobPosterInfoBean {
        job_name = jobDetail.job_name
        wage_cn = jobDetail.wage_cn
        // Only districts with a non-empty area_cn are kept, so the non-null assertion in the map
        // holds. Their names go to connectTextWithChar with a full-width comma, and a null
        // district_list passes null.
        workAddress =
            StringUtil.connectTextWithChar("，", jobDetail.district_list?.let { userList ->
                ArrayList(
                    userList.filter {
                        !TextUtils.isEmpty(it.area_cn)
                    } ?.map { it.area_cn!! }
                )
            })
        nature_cn = jobDetail.nature_cn
        education_cn = jobDetail.education_cn
        experience_cn = jobDetail.experience_cn
        amount_cn = jobDetail.amount_cn
        jobDescContent = jobDetail.contents
        // The raw end_time string is stored unchanged as the limit-time text.
        limitTimeDesc =  jobDetail.end_time
        company_id = jobDetail.company_id
        companyName = jobDetail.company_name
        companyNature = jobDetail.company_info?.nature_cn
        companyIndustry = jobDetail.company_info?.industry_cn
        companyScale = jobDetail.company_info?.scale_cn
        companyDesc = jobDetail.company_info?.introduction
        companyLogo  = jobDetail.company_info?.show_logo
        job_url  = jobDetail.job_url
        job_id  = jobDetail.job_id
        // The path is built by a string template, so a null job_id yields the literal text null in
        // the id parameter.
        weShareUrl =  "pages/job/detail?id=${jobDetail.job_id}"
        return this
    }
}
