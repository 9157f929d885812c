/*
 * Holds profile bio data with its status, editability, proof list and reason, all nullable.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProofData

// 个人资料
class PersonProfileEntity:java.io.Serializable {
    var bio: String? = null
    var bio_status: Int? = null
    var editable: Boolean? = null
    var proof: List<ProofData>? = null
    var reason: String? = null

}
