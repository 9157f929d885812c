/*
 * Mirrors AliYunUrlRequestParam's file list, here named fileIds, but implements ProguardKeep
 * instead of Serializable.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.param.PublishDynamicParam

class CommentUploadOssEntity : ProguardKeep {
    var fileIds: MutableList<PublishDynamicParam.OssFileInfoBean>? = null
}
