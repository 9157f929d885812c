/*
 * Serializable share payload with user profile fields, avatar, share link and bole flags.
 */
package com.tool.common.entity

import java.io.Serializable

class HomePageShareModel
/**
 * 主态分享，直接返回企业信息
 */
    : Serializable {
    var bole_level: Int? = null
    var is_bole: Int? = null

    var nickName: String? = null
    var personProfile: String? = null
    var userType: String? = null
    var imid: String? = null
    var show_avatars: String? = null
    var shareUrl: String? = null

    // Returns true only when is_bole equals 1, so null or any other value gives false.
    fun isMasterHost(): Boolean {
        return if (is_bole == null) {
            false
        } else is_bole == 1
    }
}
