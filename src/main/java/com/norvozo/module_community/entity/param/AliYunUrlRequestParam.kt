/*
 * Carries a nullable, caller-filled list of OssFileInfoBean entries as request data.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.param.PublishDynamicParam
import java.io.Serializable

class AliYunUrlRequestParam : Serializable {
    var fileInfoList: MutableList<PublishDynamicParam.OssFileInfoBean>? = null
}
