/*
 * Holds thirteen breakdown lists of ApplyCountItem, one per attribute such as age, gender,
 * education, school, location and work years.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Every list is nullable and mutable, so callers must null-check and may add or remove items in
 * place; the class is Serializable.
 */
class ApplyCount(
        var job_apply_age: MutableList<ApplyCountItem>?,
        var job_apply_gender:MutableList<ApplyCountItem>?,
        var job_apply_highest_education:MutableList<ApplyCountItem>?,
        var job_apply_highest_school:MutableList<ApplyCountItem>?,
        var job_apply_hukou:MutableList<ApplyCountItem>?,
        var job_apply_location:MutableList<ApplyCountItem>?,
        var job_apply_political:MutableList<ApplyCountItem>?,
        var job_apply_work_years:MutableList<ApplyCountItem>?,
        var non_211:MutableList<ApplyCountItem>?,
        var non_985:MutableList<ApplyCountItem>?,
        var non_double_first_class:MutableList<ApplyCountItem>?,
        var job_apply_highest_major:MutableList<ApplyCountItem>?,
        var job_apply_highest_major_category:MutableList<ApplyCountItem>?):ProguardKeep, Serializable{
}
