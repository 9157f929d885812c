/*
 * Serializable request body in which nearly every field is nullable and starts null, so callers
 * fill only what applies. Text, location, privacy, channel, topic and job fields sit at the top
 * level. Uploaded file metadata is grouped under __ossFiles__: an UploadOssBean holding a list of
 * OssFileInfoBean entries plus an optional separate cover entry.
 */
package com.tool.common.entity.param

import java.io.Serializable

class PublishDynamicParam : Serializable {
    /**
     * Nullable wrapper for all uploaded file metadata; the name is used exactly as written,
     * underscores included.
     */
    var __ossFiles__: UploadOssBean? = null
    var topicList: List<String>? = null

    var type: Int? = null
    var content: String? = null
    var title: String? = null
    var trendsId: String? = null
    var userId: String? = null
    var userIdentity: String? = null
    var latitude: String? = null
    var longitude: String? = null

    var privacySetting: String? = null
    var locationAddress: String? = null
    var personalPublic: String? = null
    var channelCode: String? = null
    var channelName: String? = null
    var bindingJobs: List<String>? = null
    /**
     * Non-null with a fixed default, so it always holds a value even if never assigned.
     */
    var source: String = "app"  // 来源
    var province: String? = null // 省份
    var city: String? = null // 城市

    class UploadOssBean : Serializable {
        var fileIdList: List<OssFileInfoBean>? = null
        /**
         * The cover is its own OssFileInfoBean, not an index into fileIdList.
         */
        var coverImageFileId: OssFileInfoBean? = null
    }

    class OssFileInfoBean : Serializable {
        var id: String? = null
        var path: String? = null
        var size: Long? = null
        var url: String? = null
        var coverUrl: String? = null
        var smallUrl: String? = null
        var fileName: String? = null
        /**
         * Width and height default to 0 rather than null, unlike the other fields here.
         */
        var width: Int? = 0
        var height: Int? = 0
        var fileType: String? = null
        var resourceType: String? = null
        var acl: String? = null
        var uploadTime: String? = null
    }

}
