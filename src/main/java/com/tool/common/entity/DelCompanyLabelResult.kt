/*
 * BaseModel response whose data holds a DelCompanyLabelData, null by default.
 */
package com.tool.common.entity

class DelCompanyLabelResult : BaseModel(), ProguardKeep {

    var data: DelCompanyLabelData? = null

}
