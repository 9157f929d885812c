/*
 * Pairs a default avatar's file id with its URL; both are nullable.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class DictDefaultContactAvatar : ProguardKeep, Serializable {
    var file_id: String? = null

    var file_url: String? = null
}
