/*
 * Serializable carrier that holds nothing but one non-null sxhId string.
 */
package com.tool.common.model

import java.io.Serializable

class WakeUpSxhDetailModel(val sxhId : String) : Serializable {
}
