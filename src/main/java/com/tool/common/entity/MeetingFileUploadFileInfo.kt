/*
 * Serializable data class for an uploaded file's nullable url, size and name.
 */
package com.tool.common.entity

import java.io.Serializable

data class MeetingFileUploadFileInfo(
    var url: String?,
    var size: Long?,
    var name: String?
) : ProguardKeep, Serializable
