/*
 * BaseModel that also carries a nullable list of ApplyComment entries.
 */
package com.tool.common.entity

class DelCompanyLabelData : BaseModel(), ProguardKeep {
    var list: List<ApplyComment>? = null
}
