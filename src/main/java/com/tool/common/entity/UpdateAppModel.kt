/*
 * Carries update details: a force flag, file MD5, message and APK URL; only update is non-null.
 */
package com.tool.common.entity

class UpdateAppModel: ProguardKeep {
    /**
     * 是否强制：1强制更新，0不用强制更新
     */
    var update: Int = 0

    /**
     * 升级文件的MD5值
     */
    var update_file_md5: String? = null

    /**
     * 更新提示文案
     */
    var update_msg: String? = null

    /**
     * apk下载地址
     */
    var update_url: String? = null
}
