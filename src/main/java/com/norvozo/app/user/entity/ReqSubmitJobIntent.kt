/*
 * Job intent request; checkValid requires non-empty industry, location and position plus a salary
 * range accepted by checkSalaryValid.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class ReqSubmitJobIntent : ProguardKeep {
    var industry: List<String>? = null
    var location: String? = null
    var position: String? = null
    var salary_requirement_max =0
    var salary_requirement_min = 0
    var salary_requirement_none = false
    fun checkValid(): Boolean {
        if (!industry.isNullOrEmpty() && !location.isNullOrEmpty() && !position.isNullOrEmpty() && checkSalaryValid()
        ) {
            return true
        }
        return false
    }

    /**
     * Setting salary_requirement_none skips all range checks; otherwise min and max must both be
     * positive with max >= min, so 5000-5000 passes and 8000-5000 fails.
     */
    fun checkSalaryValid(): Boolean {
        if (salary_requirement_none) {
            return true
        }
        if (salary_requirement_min<=0){
            return false
        }
        if (salary_requirement_max<=0){
            return false
        }
        if (salary_requirement_max>=salary_requirement_min){
            return true
        }
        return false
    }
}
