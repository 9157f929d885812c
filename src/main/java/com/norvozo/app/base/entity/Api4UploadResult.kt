/*
 * Wraps optional uploaded-file info as data on top of BaseModel.
 */
package com.norvozo.app.base.entity

import com.norvozo.app.user.entity.UploadFileInfo as Api4UploadFileInfo
import com.tool.common.entity.BaseModel

@Deprecated("4.0遗留，仅用于职位举报时的上传图片")
data class Api4UploadResult(
  var data: Api4UploadFileInfo?
) : BaseModel()
