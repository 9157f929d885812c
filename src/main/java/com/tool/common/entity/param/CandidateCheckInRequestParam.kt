/*
 * Serializable request body pairing a plan id with a list of candidate status entries; both fields
 * are nullable.
 */
package com.tool.common.entity.param

import com.tool.common.entity.CandidateStatusData

import java.io.Serializable

class CandidateCheckInRequestParam : Serializable {
    var agid: Int? = null //大赛计划id
    var data: List<CandidateStatusData>? = null
}
