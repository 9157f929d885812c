/*
 * Response model extending BaseModel whose nullable data field carries a ShareCompanyData payload.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.BaseModel

data class ShareCompanyResult(
    var data: ShareCompanyData?,
): BaseModel()
