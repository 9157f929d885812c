/*
 * Holds one job application record as a flat set of mutable properties. IDs, status codes and
 * times are non-null Int. Text fields and URLs are nullable String, and wage_cn is the only String
 * that can't be null.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property.
 * Changing any var after the object is stored in a HashSet or used as a map key therefore changes
 * its hash.
 */
data class JobApplyInfo(
    var amount: Int,
    var apply_addtime: Int,
    var apply_addtime_text: String?,
    var apply_status: Int,
    var apply_status_text: String?,
    var audit: Int,
    var category_cn: String?,
    var company_id: Int,
    var company_name: String?,
    var company_nature: String?,
    var company_uid: Int,
    var company_url: String?,
    var companyname: String?,
    var department: String?,
    var did: Int,
    var did_str: String?,
    var district_cn: String?,
    var education_cn: String?,
    var emergency: Int,
    var experience_cn: String?,
    var id: Int,
    var is_back: Int,
    var is_reply: Int,
    var is_tip: Int,
    var jobs_id: Int,
    var jobs_name: String?,
    var jobs_tag: List<String>?,
    var jobs_url: String?,
    var resume_url: String?,
    var reapply_url: String?,
    var major_cn: String?,
    var max_wage: Int,
    var min_wage: Int,
    var nature: Int,
    var nature_cn: String?,
    var negotiable: Int,
    var notify_visible: Int,
    var resume_pool_id: Int,
    var scale_cn: String?,
    var source: String?,
    var stick_time: Int,
    var user_id: String?,
    var wage_cn: String,
    var back_status: Int
) : ProguardKeep
