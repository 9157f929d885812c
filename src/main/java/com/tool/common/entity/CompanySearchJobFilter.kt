/*
 * Turns the selected job-nature dictionary entries into the nature value list of an apply request.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import java.io.Serializable

class CompanySearchJobFilter : ProguardKeep, Serializable {

    /**
     * 工作性质
     */
    var jobNature: List<DictModel>? = null

    fun getFilterCount(): Int {
        return jobNature?.size ?: 0
    }

    /**
     * This always overwrites reqParam.nature. For example, values ["a", null] become ["a", ""],
     * while a null or empty jobNature copies the default nature of a new ReqCompanyApplyStep1Param
     * instead.
     */
    fun transform(reqParam: ReqCompanyApplyStep1Param) {
        reqParam.nature = transform().nature
    }

    private fun transform(): ReqCompanyApplyStep1Param {
        val reqParam = ReqCompanyApplyStep1Param()
        if (jobNature?.isNotEmpty() == true) {
            // 工作性质不为空时从字典模型列表转成值列表
            val result = arrayListOf<String>()
            jobNature?.forEach {
                result.add(it.value ?: "")
            }
            reqParam.nature = result
        }
        return reqParam
    }
}
