/*
 * Describes an uploaded file by id, URL and an integer type; the id and URL may be null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class UploadFileInfo(
    var file_id: String?,
    var file_url: String?,
    var type: Int
): ProguardKeep
