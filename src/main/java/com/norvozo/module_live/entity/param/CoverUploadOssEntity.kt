/*
 * Holds a cover's PublishDynamicParam.OssFileInfoBean; ReqCreateLiveParam carries this object as
 * __ossFiles__.
 */
package com.norvozo.module_live.entity.param

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.param.PublishDynamicParam

class CoverUploadOssEntity:ProguardKeep {
    var coverFileId:PublishDynamicParam.OssFileInfoBean?=null
}
