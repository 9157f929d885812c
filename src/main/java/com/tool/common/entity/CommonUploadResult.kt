/*
 * Response model that carries one uploaded file's info in data, which may be null.
 */
package com.tool.common.entity

data class CommonUploadResult(
        var data: CommonUploadFileInfo?
) : BaseModel()
