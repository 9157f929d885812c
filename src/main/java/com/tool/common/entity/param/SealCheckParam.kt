/*
 * Serializable request body with three nullable strings and a nullable integer check_type.
 */
package com.tool.common.entity.param

import java.io.Serializable

class SealCheckParam : Serializable {
    var file_id: String? = null
    var seal_type: String? = null
    var company_name: String? = null
    var check_type: Int? = null
}
