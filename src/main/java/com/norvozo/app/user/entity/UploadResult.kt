/*
 * Carries an optional UploadFileInfo as the data of a BaseModel response.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class UploadResult(
    var data: UploadFileInfo?
): BaseModel()
