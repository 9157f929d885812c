/*
 * Serializable request filter made of a keyword and a list of IM ids.
 */
package com.tool.common.entity

import java.io.Serializable

//请求参数
class FriendAccountParam : Serializable {
    //后台筛选使用
    var keyword: String? = null
    var im_id_list: MutableList<String>? = null
}
