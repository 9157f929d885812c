/*
 * One follow entry with the other user's ids, names, avatars, type, level, tag, company, follow
 * relation and creation time. follow_type is nullable here, unlike in FollowType.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class FollowListItem: ProguardKeep, Serializable {
    var id = 0
    var user_id:String? = null
    var avatars:String? = null
    var show_avatars:String? = null
    var nick_name:String? = null
    var imid:String? = null
    var user_type:String? = null
    var bole_level = 0
    var identity_tag:String? = null
    var company_id:String? = null
    var follow_type:Int? = null
    var create_time:String? = null
}
