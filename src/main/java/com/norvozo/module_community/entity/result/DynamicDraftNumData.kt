/*
 * Serializable draft counts. Each count is a nullable Int that starts null.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 草稿箱个数：个人身份的与机构身份的。
 */
class DynamicDraftNumData : Serializable {
    var personal: Int? = null
    var org: Int? = null
}
