/*
 * Holds a help-desk contact profile (avatar, company, IM id, nickname, user id and type), each a
 * nullable string defaulting to null.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class HelpInfo : ProguardKeep, Serializable {
    var avatar: String? = null
    var company_id: String? = null
    var company_name: String? = null
    var im_id: String? = null
    var nick_name: String? = null
    var user_id: String? = null
    var user_type: String? = null
}
