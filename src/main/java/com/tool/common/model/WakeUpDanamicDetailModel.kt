/*
 * Serializable carrier of a non-null trends id together with a type string.
 */
package com.tool.common.model

import java.io.Serializable

class WakeUpDanamicDetailModel(val trendsId: String,
                               val type: String) : Serializable {
}
