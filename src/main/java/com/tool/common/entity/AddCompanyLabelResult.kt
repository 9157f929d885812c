/*
 * Extends BaseModel with a nullable data field holding AddCompanyLabelData.
 */
package com.tool.common.entity

class AddCompanyLabelResult() : BaseModel(), ProguardKeep{
    var data : AddCompanyLabelData? = null
}
