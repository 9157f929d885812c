/*
 * Holds the selected job-nature filters for a company's job listing, counts them and copies their
 * values into a ReqCompanyApplyStep1Param.
 */
package com.norvozo.app.hall.job

import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.ReqCompanyApplyStep1Param
import java.io.Serializable

/**
 *  企业招聘职位筛选条件
 */
class CompanySearchJobFilter:ProguardKeep, Serializable {

    /**
     * 职位性质
     */
    var jobNature: MutableList<DictModel>? = null

    //获取已选则条件数量
    fun getFilterCount(): Int {
        // Each selected nature counts once, and a null list gives 0.
        var count = 0
        jobNature?.let { count += it.size }
        return count
    }

    fun transform(reqParam: ReqCompanyApplyStep1Param) {
        // Only nature is copied, so other fields of reqParam keep their values, while nature is
        // overwritten even when nothing is selected.
        val param = transform()
        reqParam.nature = param.nature
    }

    private fun transform(): ReqCompanyApplyStep1Param {
        val param = ReqCompanyApplyStep1Param()
        jobNature?.let {
            if (it.isNotEmpty()) {
                param.nature = it.map { it.value ?: "" }.toMutableList()
            }
        }
        return param
    }
}
