package com.tool.common.entity

import java.io.Serializable

/**
 * A page of the candidates at a dual-select fair, with the filters picked.
 */
class DualResumeSearchParam : ProguardKeep, Serializable {
    var interchoice_id: Int = 0
    var page: Int = 1
    var page_size: Int = 10
    var expect_location: String? = null
    var expect_job: String? = null
    var highest_major: String? = null
    var highest_education: String? = null
}
