/*
 * Holds a user's profile as a data class implementing ProguardKeep. Every property except the Int
 * id is nullable, so any of them may be missing. Many string properties have a sibling with a _cn
 * suffix, such as gender and gender_cn.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

/**
 * Because id is the only non-nullable parameter, every instance must be built with it; the data
 * class gets equals, hashCode and copy from all of these properties.
 */
data class BasicInfo(
    val birthdate: String?,
    val create_time: String?,
    val email: String?,
    val email_secret: String?,
    val email_editable: Boolean?,
    val full_name: String?,
    val gender: String?,
    val gender_cn: String?,
    val highest_education: String?,
    val highest_education_cn: String?,
    val grade: String?,
    val grade_cn: String?,
    val highest_graduation_date: String?,
    val highest_major: String?,
    val highest_major_cn: String?,
    val highest_school: String?,
    val highest_school_cn: String?,
    val hukou: String?,
    val hukou_cn: String?,
    val id: Int,
    val location: String?,
    val location_cn: String?,
    val political: String?,
    val political_cn: String?,
    val telephone: String?,
    val telephone_secret: String?,
    val update_time: String?,
    val user_id: String?,
    val work_status: String?
) : ProguardKeep
