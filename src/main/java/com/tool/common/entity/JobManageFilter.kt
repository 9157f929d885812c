/*
 * Holds the chosen filters for the job management list and turns them into a
 * ReqJobManageListParam. transform() builds a fresh request from the selections, and
 * transform(reqParam) copies that request's five filter fields onto an existing one, leaving its
 * other fields as they were.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import java.io.Serializable

class JobManageFilter : ProguardKeep, Serializable {
    var ability: DictModel? = null
    //企业
    var companys: List<ProjectCompanyData>? = null
    //部门
    var department: List<Department>? = null
    //职位类型
    var job_nature: List<DictModel>? = null
    //发布时间
    var push_time: DictModel? = null

    /**
     * Each non-empty department or company list counts once, each job_nature entry counts
     * separately, and push_time and ability add one when set; for example, two departments, three
     * natures and a push_time give 1 + 3 + 1 = 5.
     */
    fun getFilterCount(): Int {
        var count = 0
        department?.let {
            if (it.isNotEmpty()) {
                count++
            }
        }
        companys?.let {
            if (it.isNotEmpty()) {
                count++
            }
        }
        job_nature?.let {
            count += it.size
        }
        if (push_time != null) {
            count++
        }
        if (ability != null) {
            count++
        }
        return count
    }

    /**
     * All five fields are always written, so a missing selection here replaces any earlier value
     * in reqParam with what a new ReqJobManageListParam holds.
     */
    fun transform(reqParam: ReqJobManageListParam) {
        val param = transform()
        reqParam.department = param.department
        reqParam.company_id = param.company_id
        reqParam.nature = param.nature
        reqParam.push_time = param.push_time
        reqParam.ability = param.ability
    }

    /**
     * Null or empty lists leave the new request's own values in place; null ids map to 0, and null
     * company ids or values map to "".
     */
    fun transform(): ReqJobManageListParam {
        val reqParam = ReqJobManageListParam()
        department?.let {
            if (it.isNotEmpty()) {
                reqParam.department = it.map { item ->
                    item.id ?: 0
                }.toMutableList()
            }
        }
        companys?.let {
            if (it.isNotEmpty()) {
                reqParam.company_id = it.map { item ->
                    item.company_id ?: ""
                }.toMutableList()
            }
        }
        job_nature?.let {
            if (it.isNotEmpty()) {
                reqParam.nature = it.map { item->
                    item.value ?: ""
                }.toMutableList()
            }
        }
        ability?.let {
            // A null or non-numeric value becomes 0, so "7" gives 7 and "a" gives 0; a null
            // ability leaves the field untouched.
            reqParam.ability = it.value?.toIntOrNull() ?: 0
        }
        push_time?.let {
            reqParam.push_time = it.value?.toIntOrNull() ?: 0
        }

        return reqParam
    }
}
