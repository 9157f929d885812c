/*
 * Holds a job's brief details. Equality and hashing depend only on id, so two instances with the
 * same id count as equal in sets and maps. Two instances with null ids are also equal.
 */
package com.tool.common.entity

import java.io.Serializable

class JobSimpleInfo : ProguardKeep, Serializable {
    var id: String? = null

    var status: Int? = null

    var audit: Int? = null

    var job_name: String? = null

    var department: Int? = null

    var department_cn: String? = null

    var process: String? = null

    var district_list: List<JobDistrict>? = null

    var is_assistant: Int? = null

    // 岗位性质
    var nature: String? = null

    // 岗位性质中文
    var nature_cn: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as JobSimpleInfo

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }


}
