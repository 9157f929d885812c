/*
 * Holds one job intention record, with nullable fields for position, location, industry and
 * salary. Equality and hashing depend only on id, and two helpers pick a display name and check
 * whether salary was filled in.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import java.io.Serializable

/**
 * 投递向建议模型
 */
class JobIntention :
    ProguardKeep,
    Serializable {
    var create_time: String? = null
    var id: Int? = null
    var industry: List<DictModel>? = null
    var job_prefer: ArrayList<String>? = null
    var location: String? = null
    var location_cn: String? = null
    var position: String? = null
    var position_alias: String? = null
    var position_cn: String? = null
    var salary_monthly: Int? = null
    var salary_none: Int? = null
    var salary_none_cn: String? = null
    var salary_requirement_max: Int? = null
    var salary_requirement_min: Int? = null
    var salary_requirement_none: Int? = null
    var salary_times: Int? = null
    var salary_yearly: Int? = null
    var unit: String? = null
    var update_time: String? = null

    /**
     * Two instances are equal when they have the exact same runtime class and the same id, even if
     * every other field differs; two records with null ids also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != JobIntention::class.java) return false
        val intention = other as JobIntention
        if (this.id != intention.id) return false
        return true
    }

    override fun hashCode(): Int {
        return this.id?.hashCode() ?: 0
    }

    /**
     * Returns position_alias when it is non-null and non-empty, otherwise position_cn; for
     * example, an alias of "" falls back to position_cn.
     */
    fun getShowName(): String? {
        return position_alias?.let {
            it.ifEmpty { position_cn }
        } ?: position_cn
    }

    /**
     * 检查薪资是否填写
     */
    fun salaryValid(): Boolean {
        // True when salary_none is 1, or when min is above 0 and max is at least min, with null
        // read as 0; for example, min 5000 and max null gives 0 >= 5000, which is false.
        return (salary_none != null && salary_none == 1) || ((salary_requirement_max
            ?: 0) >= (salary_requirement_min
            ?: 0) && (salary_requirement_min ?: 0) > 0)
    }
}
