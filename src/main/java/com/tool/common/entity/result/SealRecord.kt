/*
 * Holds one record as nullable fields, mostly strings except the Int check_type, and several
 * fields come in pairs such as result with result_cn and similarity with similarity_cn.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealRecord : ProguardKeep, Serializable {
    var check_time: String? = null
    var check_type: Int? = null
    var check_type_cn: String? = null
    var company_name: String? = null
    var file_original_url: String? = null
    var file_result_pic_url: String? = null
    var file_result_url: String? = null
    var nick_name: String? = null
    var result: String? = null
    var result_cn: String? = null
    var seal_type: String? = null
    var similarity: String? = null
    var similarity_cn: String? = null
    var user_id: String? = null
}
