/*
 * Query filters for major classification, with paging fixed at page 1 and 20 items by default.
 */
package com.tool.common.entity

class JobMajorClassifyParam : ProguardKeep {
    var pid: Int? = null
    var edu: String? = null
    var unique_code: String? = null
    var page: Int = 1
    var page_size: Int = 20

    /**
     * Counts how many of unique_code, pid and edu are non-null, giving 0 to 3; an empty string
     * still counts, and paging is never counted.
     */
    fun getFilterCount(): Int {
        var count = 0
        if (unique_code != null) {
            count++
        }
        if (pid != null) {
            count++
        }
        if (edu != null) {
            count++
        }
        return count
    }
}
