/*
 * Binds BaseResponse to its nested Serializable PublishDynamicData, whose only field is a nullable
 * id.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse
import java.io.Serializable

class PublishDynamicResult : BaseResponse<PublishDynamicResult.PublishDynamicData>() {
    class PublishDynamicData : Serializable {
        var id: String? = null  //发布的动态业务id
    }
}
