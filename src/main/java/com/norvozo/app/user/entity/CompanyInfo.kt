/*
 * Holds one company's profile as mutable properties: Int codes such as nature, scale and street
 * sit beside matching *_cn text fields, and every String except hx_username is nullable.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property.
 * Because all properties are var, changing one on an instance held in a hash-based collection
 * changes its hash.
 */
data class CompanyInfo(
    var address: String?,
    var audit_text: String?,
    var campusJobsNum: Int,
    var campus_jobs_url: String?,
    var certificate_img_text: String?,
    var certificate_personal_img_text: String?,
    var classify: String?,
    var classify_cn: String?,
    var company_url: String?,
    var companyname: String?,
    var contents: String?,
    var currency: String?,
    var district: String?,
    var district_cn: String?,
    var favorites_company_num: Int,
    var id: Int,
    var logo: String?,
    var logo_text: String?,
    var nature: Int,
    var nature_cn: String?,
    var registered: String?,
    var scale: Int,
    var scale_cn: String?,
    var short_desc: String?,
    var short_name: String?,
    var socialJobsNum: Int,
    var social_jobs_url: String?,
    var street: Int,
    var street_cn: String?,
    var tpl: String?,
    var uid: Int,
    var user_id: String?,
    var username: String?,
    var website: String?,
    var hx_username: String,
    var audit: Int,
) : ProguardKeep {
}
