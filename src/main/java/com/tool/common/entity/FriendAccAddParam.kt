package com.tool.common.entity

/**
 * 好友账号新建或者更新请求体
 */
class FriendAccAddParam : ProguardKeep {
    var invite_id: String? = null
    var friend_im_id: String? = null
    var expire_time: String? = null
    /**
     * friend_type is sent as a String code, while is_long_time is an Int flag.
     */
    var friend_type: String? = null  //好友账号关系类型 1-自己创建 2-好友通过 3-好友授权

    //授权勾选
    var permission_codes: MutableList<String>? = null
    var is_long_time: Int? = null  //是否为长期：1-是 0-否
}
