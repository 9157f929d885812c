package com.tool.common.entity

import java.io.Serializable

/**
 * 职位评论相关实体
 */
class ApplyComment(
        var id: String?,
        var user_id: String?,
        var company_id:String?,
        var apply_id:String?,
        var tag:String?,
        var tag_name:String?,
        var tag_type:String?,
        var weight:Int?,
        var create_time:String?,
        var bg_color:String?,
        var color:String?):ProguardKeep, Serializable{
}
