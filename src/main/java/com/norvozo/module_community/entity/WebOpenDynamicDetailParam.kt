/*
 * Serializable URL parameters for opening a post detail: post, comment and reply ids and a type.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

//微信小程序 跳转 动态详情 URL参数
class WebOpenDynamicDetailParam : Serializable {
    var trendsId: String? = null
    var commentId: String? = null

    var type: Int? = null
    var replyId: String? = null
}
