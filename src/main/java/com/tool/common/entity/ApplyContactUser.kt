/*
 * Serializable contact person: id, IM account id, name and avatar.
 */
package com.tool.common.entity

import java.io.Serializable

class ApplyContactUser(
        var id: String?,
        var im_id:String?,
        var name:String?,
        var show_avatar: String?):ProguardKeep, Serializable{
}
