/*
 * Holds the id and URL of one uploaded file; both may be null.
 */
package com.tool.common.entity

import java.io.Serializable

data class CommonUploadFileInfo(
        var file_id: String?,
        var file_url: String?
) : ProguardKeep, Serializable
