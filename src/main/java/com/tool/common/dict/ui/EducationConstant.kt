/*
 * Holds education level code strings and decides whether a code counts as above high school by
 * ruling out blanks and three specific codes.
 */
package com.tool.common.dict.ui

class EducationConstant {
    companion object {
        const val LEVEL_0 = "113mDwwz"

        const val LEVEL_2 = "112fo3K6"

        private const val LEVEL_1 = "1141RJ4Y"

        private const val LEVEL_3 = "113w5Kii"

        private const val NON_ABOVE_LEVEL_1 = "116T1CGT"

        private const val NON_ABOVE_LEVEL_2 = "112VN9Lt"

        private const val NON_ABOVE_LEVEL_3 = "112YMhym"

        /**
         * Null or empty counts as not above; any other code, including one not listed here, counts
         * as above.
         */
        fun isAboveHighSchool(value: String?): Boolean {
            return !value.isNullOrEmpty() && value != NON_ABOVE_LEVEL_1 && value != NON_ABOVE_LEVEL_2 && value != NON_ABOVE_LEVEL_3
        }
    }
}
