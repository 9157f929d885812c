/*
 * Pulls the chosen values of one filter type out of a list of filter selections. Each public
 * getter passes a FilterConstant.FilterType value to collectFilterValues. That method finds the
 * first FilterSelectBean of that type and gathers the value of each DictModel in its selectList.
 */
package com.norvozo.app.business.manager

import com.norvozo.app.business.bean.FilterSelectBean
import com.norvozo.app.business.constant.FilterConstant
import com.tool.common.dict.entity.DictModel

class UnitHallFilterDataManager {

    /**
     * Returns null only for a null list. No bean of the type, or a bean whose selectList is null,
     * gives an empty list. Models with a null value are skipped.
     */
    private fun collectFilterValues(unitHallFilterList: ArrayList<FilterSelectBean>?, filterType: Int?): ArrayList<String>? {
        val res = ArrayList<String>()

        if (unitHallFilterList == null) {
            return null
        }
        var selectList: Map<String, DictModel>? = null
        // Only the first bean of the type counts; later beans of the same type are ignored.
        for (item in unitHallFilterList) {
            if (item.filterType == filterType) {
                selectList = item.selectList
                break
            }
        }
        selectList?.values?.forEach { dictModel ->
            dictModel.value?.let { value ->
                if (filterType == FilterConstant.FilterType.UPDATE_TIME.getValue()) {
                    // An update-time value can hold several parts joined by #&#, so "a#&#b" adds
                    // "a" and "b". Other types add the value whole.
                    val pieces = value.split("#&#")
                    res.addAll(pieces)
                } else {
                    res.add(value)
                }
            }
        }
        return res
    }

    fun getDistrict(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.AREA.getValue())

    fun getEducation(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.EDUCATION.getValue())

    fun getFinancingState(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.FINANCING_STATE.getValue())

    fun getIndustry(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.INDUSTRY.getValue())

    fun getJobType(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.JOB_TYPE.getValue())

    fun getMajor(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.MAJOR.getValue())

    fun getUnitNature(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.UNIT_NATURE.getValue())

    fun getUnitScale(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.UNIT_SCALE.getValue())

    /**
     * The only getter whose values are split, through the update-time branch in
     * collectFilterValues.
     */
    fun getUpdateTime(unitHallFilterList: ArrayList<FilterSelectBean>?) = collectFilterValues(unitHallFilterList, FilterConstant.FilterType.UPDATE_TIME.getValue())
}
