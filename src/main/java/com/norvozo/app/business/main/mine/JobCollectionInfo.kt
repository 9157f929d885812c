/*
 * Holds one job entry's company, wage, place and status values as a mutable record. Several values
 * come in pairs, such as education and education_cn, with a number beside a text field of the same
 * stem.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * As a data class, its equality, hashCode and copy cover every constructor property. Only the
 * String and List properties accept null, and jobs_tag may also hold null elements.
 */
data class JobCollectionInfo(
    var amount: Int,
    var apply_status: Int,
    var biz_no: String?,
    var category_cn: String?,
    var company_id: Int,
    var company_name: String?,
    var company_nature_cn: String?,
    var company_url: String?,
    var department: String?,
    var district: String?,
    var district_cn: String?,
    var education: Int,
    var education_cn: String?,
    var end_time: Int,
    var experience: Int,
    var experience_cn: String?,
    var id: Int,
    var jobs_id: Int,
    var jobs_name: String?,
    var jobs_tag: List<String?>?,
    var jobs_url: String?,
    var nature: Int,
    var nature_cn: String?,
    var parent_id: Int,
    var scale_cn: String?,
    var source: String?,
    var status: Int,
    var subclass: Int,
    var tag: String?,
    var tag_cn: String?,
    var trade: String?,
    var trade_cn: String?,
    var user_id: String?,
    var wage_cn: String?,
    var wage_unit_cn: String?
) : ProguardKeep
