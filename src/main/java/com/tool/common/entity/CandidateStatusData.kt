/*
 * Carries a candidate's ciid and sign-in flag, the same two fields that Candidate has.
 */
package com.tool.common.entity

import java.io.Serializable

class CandidateStatusData : Serializable {
    var ciid: Int? = null
    var is_signed_in: Int? = null
}
