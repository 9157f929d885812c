/*
 * Holds what is sent when posting a comment on a trend, and turns one uploaded file into the
 * attachment wrapper stored in __ossFiles__.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam

open class CommentParam : ProguardKeep {
    var trendsId: String = ""
    var content: String = ""
    var personalPublic: String = "Y"
    /**
     * Stays null unless a caller assigns it; convert builds a value for it from one uploaded file.
     */
    var __ossFiles__: CommentUploadOssEntity? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null

    /**
     * Returns null for a null file; otherwise wraps the file's metadata in a one-entry fileIds
     * list, copying fileSize into size and objectName into path.
     */
    fun convert(file: UploadFileEntity?): CommentUploadOssEntity? {
        return if (file == null) null else {
            CommentUploadOssEntity().apply {
                fileIds = arrayListOf(
                    PublishDynamicParam.OssFileInfoBean().apply {
                        size = file.fileSize
                        fileType = file.fileType
                        resourceType = file.resourceType
                        path = file.objectName
                        uploadTime = file.uploadTime
                        fileName = file.fileName
                        width = file.width
                        height = file.height
                        acl = file.acl
                    }
                )
            }
        }
    }
}
