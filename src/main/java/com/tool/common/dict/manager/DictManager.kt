package com.tool.common.dict.manager

import com.tool.common.dict.entity.DictList
import com.tool.common.util.optional.Action1

/**
 * The dictionaries of the job search screens (see [DictDataManager]).
 */
class DictManager private constructor() {

    companion object {
        private val instance by lazy { DictManager() }

        fun getInstance(): DictManager = instance
    }

    /**
     * The job search conditions: education, experience, wage, job nature, industries, company
     * nature, scale and financing; the action gets null when they cannot be had.
     */
    fun getConditionDict(action: Action1<DictList?>) {
        DictDataManager.ins.getJobSearchRelated { action.call(it) }
    }
}
