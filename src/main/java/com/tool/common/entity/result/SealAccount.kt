/*
 * Holds a nullable account flag and two remaining counts, and implements java.io.Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealAccount : ProguardKeep, Serializable {
    var has_account: Boolean? = null
    var result_file_remain_num: Int? = null
    var result_remain_num: Int? = null
}
