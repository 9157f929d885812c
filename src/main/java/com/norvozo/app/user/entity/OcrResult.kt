/*
 * Response wrapper pairing BaseModel's fields with a nullable OcrInfo payload.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class OcrResult(var data: OcrInfo?):BaseModel()
