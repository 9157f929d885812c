/*
 * Holds the dual-select company filter as dictionary and district selections and copies them into
 * a request. getFilterCount totals the picked entries, and transform builds a fresh request and
 * writes its three fields onto the caller's.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class DualSelectCompanyJobFilter : ProguardKeep, Serializable {
    var edu: List<DictModel>? = null
    var jobNature: List<DictModel>? = null
    var district: List<DistrictBean>? = null

    /**
     * Sums the sizes of the three lists, and a null list adds nothing; for example, one nature and
     * two districts give 3.
     */
    fun getFilterCount():Int{
        var count = 0
        jobNature?.let { count += it.size }
        edu?.let { count += it.size }
        district?.let { count += it.size }
        return count
    }

    /**
     * All three fields are overwritten; a null or empty selection leaves the field at whatever a
     * new ReqDualSelectCompanyParam holds.
     */
    fun transform(reqParam: ReqDualSelectCompanyParam) {
        val param = transform()
        reqParam.nature = param.nature
        reqParam.education = param.education
        reqParam.district = param.district
    }

    /**
     * Empty lists are skipped, a null value becomes "", and districts use full_value instead of
     * value.
     */
    private fun transform(): ReqDualSelectCompanyParam {
        val param = ReqDualSelectCompanyParam()
        jobNature?.let {
            if (it.isNotEmpty()) {
                param.nature = it.map { m -> m.value ?: "" }.toMutableList()
            }
        }
        edu?.let {
            if (it.isNotEmpty()) {
                param.education = it.map { m -> m.value ?: "" }.toMutableList()
            }
        }
        district?.let {
            if (it.isNotEmpty()) {
                param.district = it.map { m -> m.full_value ?: "" }.toMutableList()
            }
        }
        return param
    }


}
