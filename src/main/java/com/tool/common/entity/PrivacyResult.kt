/*
 * Wraps a nullable PrivacySet as the data field of a BaseModel response.
 */
package com.tool.common.entity

//隐私返回 data
class PrivacyResult : BaseModel() {
    var data: PrivacySet? = null
}
