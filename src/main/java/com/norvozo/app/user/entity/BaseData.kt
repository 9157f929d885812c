/*
 * Pairs nullable basic_info and job_expectation values, marked ProguardKeep.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class BaseData(
    val basic_info: BasicInfo?,
    val job_expectation: JobExpectation?
) : ProguardKeep {
}
