/*
 * Career label with a code and a name; the two @Transient flags are left out of Java
 * serialization.
 */
package com.norvozo.module_mine.bean

import java.io.Serializable

class CareerLabelBean : Serializable {
    val labelCode: String? = null
    var labelName: String? = null

    @Transient
    var isSelected: Boolean? = false

    @Transient
    var isPlusButton: Boolean? = false
}
