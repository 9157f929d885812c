/*
 * Serializable holder of the code carried by AddCompanyLabelResult's data field.
 */
package com.tool.common.entity

import java.io.Serializable

class AddCompanyLabelData : ProguardKeep, Serializable {
    var code : String? = null
}
