/*
 * Wraps the uploaded file descriptors attached to a report; null fileIds means none set.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.param.PublishDynamicParam

class ReportUploadOssEntity : ProguardKeep {
    var fileIds: List<PublishDynamicParam.OssFileInfoBean>? = null
}
