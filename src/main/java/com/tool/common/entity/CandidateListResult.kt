/*
 * Adds a CandidateList payload to BaseModel for candidate list replies.
 */
package com.tool.common.entity

class CandidateListResult : BaseModel() {
    var data: CandidateList? = null
}
