/*
 * Defines numeric codes for the filter categories and shared constants for choosing filter values.
 * Each FilterType constant overrides getValue to return its own fixed code, from 1 for AREA to 9
 * for UPDATE_TIME. The companion gives a multi-select cap of 10 and one ready-made "no limit"
 * dictionary entry.
 */
package com.norvozo.app.business.constant

import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * 筛选项类型： 1.地区 2.学历 3.专业 4.单位性质 5.单位规模 6.融资状态 7.行业 8.职位性质  9.更新时间
 * */
open class FilterConstant : ProguardKeep,Serializable{
    enum class FilterType {

        //区域
        AREA{ override fun getValue(): Int { return 1 } },

        //学历
        EDUCATION{ override fun getValue(): Int { return 2 } },

        //专业
        MAJOR{ override fun getValue(): Int { return 3 } },

        //单位性质
        UNIT_NATURE{ override fun getValue(): Int { return 4 } },

        //单位规模
        UNIT_SCALE{ override fun getValue(): Int { return 5 } },

        //融资状态
        FINANCING_STATE{ override fun getValue(): Int { return 6 } },

        //行业
        INDUSTRY{ override fun getValue(): Int { return 7 } },

        //职位性质
        JOB_TYPE{ override fun getValue(): Int { return 8 } },

        //更新时间
        UPDATE_TIME{ override fun getValue(): Int { return 9 } },
        /**
         * The semicolon ends the constant list so the abstract getValue can follow, and every
         * constant must override it.
         */
        ;
        abstract fun getValue(): Int
    }

    companion object{
        //多选时的最大选择数量
        const val MULTISELECT_MAX_SELECT_NUM = 10
        //选择不限时的默认值
        const val NO_LIMIT_DEFAULT_VALUE = "-1001"

        //选择不限时的默认项
        val noLimit :DictModel = DictModel().apply {
            // This single shared entry carries the sentinel value, so a "no limit" choice is
            // recognised by comparing its value with NO_LIMIT_DEFAULT_VALUE.
            value = NO_LIMIT_DEFAULT_VALUE
            label = "不限"
        }
    }
}
