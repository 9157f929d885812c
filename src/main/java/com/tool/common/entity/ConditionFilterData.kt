/*
 * Collects the job search conditions the user has chosen, counts how many are selected and
 * converts them into a JobSearchParam request. List conditions add each of their DictModel values
 * and single conditions add one value. jobName and companyName are passed through as text.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 *  筛选条件
 */
class ConditionFilterData : ProguardKeep, Serializable {
    /**
     * 工作经验
     */
    var exp: List<DictModel>? = null

    /**
     * 学历
     */
    var edu: List<DictModel>? = null

    /**
     * 期望薪资
     */
    var salary: DictModel? = null

    /**
     * 工作性质
     */
    var jobNature: List<DictModel>? = null

    /**
     * 行业类型
     */
    var industry: List<DictModel>? = null

    /**
     * 公司性质
     */
    var companyNature: List<DictModel>? = null

    /**
     * 公司规模
     */
    var companyScale: List<DictModel>? = null

    /**
     * 融资阶段
     */
    var financing: List<DictModel>? = null

    /**
     * 更新日期
     */
    var updateTime: DictModel? = null

    /**
     * 是高端职位
     */
    var highEnd: DictModel? = null

    /**
     * 过滤已申请职位
     */
    var filter: DictModel? = null

    var jobName: String? = null

    var companyName: String? = null

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getConditionCount function,
     * which has the same signature.
     */
    val conditionCount: Int
        @JvmName("conditionCount") get() = getConditionCount()

    //获取已选则条件数量
    fun getConditionCount(): Int {
        // Lists add their size and single conditions add one when set, so two education levels
        // plus a salary give 3; the two name strings are never counted.
        var count = 0
        edu?.let { count += it.size }
        exp?.let { count += it.size }
        salary?.let { ++count }
        jobNature?.let { count += it.size }
        industry?.let { count += it.size }
        companyNature?.let { count += it.size }
        companyScale?.let { count += it.size }
        financing?.let { count += it.size }
        updateTime?.let{ ++count }
        highEnd?.let{ ++count }
        filter?.let{ ++count }
        return count
    }

    fun transform(): JobSearchParam {
        val param = JobSearchParam()
        param.job_name = jobName
        param.company_name = companyName
        // A null or empty list leaves the matching request field unassigned, and a DictModel with
        // no value is sent as an empty string.
        edu?.let {
            if (it.isNotEmpty()) {
                param.education = it.map { it.value ?: "" }
            }
        }
        exp?.let {
            if (it.isNotEmpty()) {
                param.experience = it.map { it.value ?: "" }
            }
        }
        jobNature?.let {
            if (it.isNotEmpty()) {
                param.nature = it.map { it.value ?: "" }
            }
        }
        industry?.let {
            if (it.isNotEmpty()) {
                param.industry = it.map { it.value ?: "" }
            }
        }
        companyNature?.let {
            if (it.isNotEmpty()) {
                param.company_nature = it.map { it.value ?: "" }
            }
        }
        companyScale?.let {
            if (it.isNotEmpty()) {
                param.company_scale = it.map { it.value ?: "" }
            }
        }

        financing?.let {
            if (it.isNotEmpty()) {
                param.company_financing_stage = it.map { it.value ?: "" }
            }
        }

        // The single high-end choice is sent as a one-element list.
        highEnd?.let {
            param.om = listOf( it.value ?: "")
        }
        // toInt throws on non-numeric text, and the catch then skips every assignment after the
        // failing one, so wage stays set but without_applied may be left unassigned.
        try {
            param.wage = salary?.value
            param.update_time_range = updateTime?.value?.toInt()
            // This is true only when the filter value parses to 1, and a null filter gives false.
            param.without_applied = filter?.value?.toInt() == 1
        } catch (e: Exception) {
        }

        return param
    }
}
