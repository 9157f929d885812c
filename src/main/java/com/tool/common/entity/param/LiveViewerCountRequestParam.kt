/*
 * Serializable query body; queryType defaults to the non-null string "1", localSessionId starts
 * null.
 */
package com.tool.common.entity.param

import java.io.Serializable

class LiveViewerCountRequestParam : Serializable {

    var localSessionId: String? = null // 本地直播间session id
    var queryType: String = "1" // 查询类型
}
