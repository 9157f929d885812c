/*
 * One candidate entry with order, name, ID card and sign-in state. Every field stays nullable
 * until set.
 */
package com.tool.common.entity

import java.io.Serializable

class Candidate : ProguardKeep, Serializable {
    var ciid: Int? = null
    var order: Int? = null
    var candidate_name: String? = null
    var id_card: String? = null
    var is_signed_in: Int? = null
    var signed_at: String? = null
}
