/*
 * Response envelope that adds a CheckCompanyLabelData payload to BaseModel's status fields.
 */
package com.tool.common.entity

class CheckCompanyLabelResult : BaseModel(), ProguardKeep {
    var data: CheckCompanyLabelData? = null
}
