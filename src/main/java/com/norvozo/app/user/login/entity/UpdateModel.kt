/*
 * Holds update details: an Int flag, a message, a download URL and a file MD5.
 */
package com.norvozo.app.user.login.entity

import com.tool.common.entity.ProguardKeep

class UpdateModel : ProguardKeep {
    var update:Int = 0
    var update_msg: String? = null
    var update_url: String? = null
    var update_file_md5: String? = null
}
