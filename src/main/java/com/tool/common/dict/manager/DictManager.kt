package com.tool.common.dict.manager

import com.tool.common.dict.entity.DictList
import com.tool.common.util.optional.Action1

/**
 * The dictionaries of the job search screens (see [DictDataManager]).
 */
class DictManager private constructor() {

    companion object {
        /** The one manager (Java: DictManager.Companion.getInstance()). */
        val instance: DictManager by lazy { DictManager() }
    }

    /**
     * The job search conditions: education, experience, wage, job nature, industries, company
     * nature, scale and financing; the action gets null when they cannot be had.
     */
    fun getConditionDict(action: Action1<DictList?>) {
        DictDataManager.ins.getJobSearchRelated { action.call(it) }
    }
}
