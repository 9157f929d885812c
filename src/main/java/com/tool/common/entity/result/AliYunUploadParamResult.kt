/*
 * Wraps, in the shared BaseResponse envelope, what an Alibaba Cloud OSS or VOD upload needs. That
 * is temporary credentials with a security token and expiry, the endpoint and bucket, and VOD
 * category, template group, region and tags.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

import java.io.Serializable

class AliYunUploadParamResult : BaseResponse<AliYunUploadParamResult.AliYunParamData>() {

    class AliYunParamData : Serializable {
        var accessKeyId: String? = null
        var accessKeySecret: String? = null
        var securityToken: String? = null
        var expireTime: String? = null
        var appId: String? = null
        /**
         * Unlike every other field here, it defaults to 0 rather than null when absent.
         */
        var durationSeconds: Long = 0
        var ossEndpoint: String? = null
        var ossBucketName: String? = null
        var vodStorageLocation: String? = null
        var vodCateId: Int? = null
        var vodTemplateGroupId: String? = null
        var vodRegionId: String? = null
        var vodTags: String? = null

    }
}
