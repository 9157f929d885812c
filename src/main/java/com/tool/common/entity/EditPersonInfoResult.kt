/*
 * Types a BaseResponse whose payload is a nested Serializable holder that carries only area_cn.
 */
package com.tool.common.entity

import java.io.Serializable

class EditPersonInfoResult : BaseResponse<EditPersonInfoResult.EditPersonInfoData>() {
    class EditPersonInfoData: Serializable {
        var area_cn: String? = null
    }
}
