/*
 * Formats a nullable count as short display text, with a caller-chosen default for null or zero.
 */
package com.norvozo.module_mine.utils

import com.norvozo.util_base_module.utils.BigDecimalUtils

class MineUtils {
    companion object{
        fun getBeyondNumResult(num: Long?, defaultWhenZero: String = "0"): String {
            return when {
                num == null || num == 0L -> defaultWhenZero
                // Checked before the 万 branch, so values of at least 100000000 use the larger
                // unit.
                num >= 100000000L -> BigDecimalUtils.divide(num, 100000000f, 1).toString() + "亿"
                num >= 10000L -> BigDecimalUtils.divide(num, 10000f, 1).toString() + "万"
                else -> num.toString()
            }
        }

    }
}
