/*
 * Records one file's upload state: the picked LocalMedia, its naming and storage details, its size
 * and dimensions, and a progress value that callers read to follow the upload.
 */
package com.tool.common.entity

import com.luck.picture.lib.entity.LocalMedia

import java.io.Serializable

/**
 * 文件上传信息的记录，用于获取对应文件的上传进度及上传成功的url
 */
class UploadFileEntity : Serializable {
    var localMedia: LocalMedia? = null

    var fileType: String? = null
    var uuid: String? = null
    var requestId: String? = null
    var objectName: String? = null
    var fileName: String? = null
    var coverUrl: String? = null
    var selfVideoCoverImg:String?=null
    /**
     * Width and height default to 0 rather than null, unlike most fields here.
     */
    var width: Int = 0
    var height: Int = 0
    var acl: String? = null
    var fileSize: Long? = null
    var uploadProgress: Float = 0f
    var uploadTime: String? = null
    var resourceType: String? = null
    var isVideoFrameImg: Boolean = false  //是否是视频封面图
}
