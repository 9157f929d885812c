/*
 * Binds BaseResponse to its nested Serializable SaveArticleDraftData, whose only field is a
 * nullable id.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse
import java.io.Serializable

class SaveArticleDraftResult : BaseResponse<SaveArticleDraftResult.SaveArticleDraftData>() {
    class SaveArticleDraftData : Serializable {
        var id: String? = null
    }
}
