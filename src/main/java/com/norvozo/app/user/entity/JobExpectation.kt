/*
 * Describes one job expectation with an id, a nullable industry list, location and position each
 * with a _cn counterpart, and a salary range.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class JobExpectation(
    var id: Int,
    var industry: MutableList<Industry>?,
    var location: String?,
    var location_cn: String?,
    var position: String?,
    var position_cn: String?,
    var resume_id: String?,
    var salary_requirement_max: Int,
    var salary_requirement_min: Int,
    var salary_requirement_none: Boolean?
) : ProguardKeep
