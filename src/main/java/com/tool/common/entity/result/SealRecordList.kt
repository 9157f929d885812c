/*
 * Wraps a nullable list of SealRecord with page, page_size and total counts that start at 0.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealRecordList : ProguardKeep, Serializable {
    var list: List<SealRecord>? = null
    var page = 0
    var page_size = 0
    var total = 0
}
