/*
 * Wraps in BaseResponse a nullable, mutable list of items, each carrying only a nullable url
 * string.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

import java.io.Serializable

class AliYunUrlResult : BaseResponse<AliYunUrlResult.AliYunUrlData>() {

    class AliYunUrlData : Serializable {
        var list: MutableList<AliYunUrlItemBean>? = null
    }

    class AliYunUrlItemBean : Serializable {
        var url: String? = null
    }
}
