/*
 * Serializable holder for one upload's type, URL, path, file name and size, all nullable.
 */
package com.norvozo.app.business.videointerview.entity

import java.io.Serializable

data class InterviewUploadModel(
    var type: String?,
    var url: String?,
    var path: String?,
    var fileName: String?,
    var size: Long?,
) : Serializable
