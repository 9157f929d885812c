/*
 * Friend-account list entry that also serves as a picker wheel item labelled by its nickname.
 */
package com.tool.common.entity

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem

class FriendAccount : ProguardKeep, IPickerViewItem {
    var nick_name: String? = null
    var invite_id: String? = null

    var friend_type: String? = null  //好友账号关系类型 1-自己创建 2-好友通过 3-好友好友授权
    var friend_type_cn: String? = null

    var create_time: String? = null

    var friend_im_id: String? = null
    var user_im_id: String? = null

    var user_id: String? = null
    /**
     * Set to 1 on construction, which its note calls the creation type.
     */
    var type: Int = 1  //1:创建类型(从服务器获取),2:筛选类型

    /**
     * The picker label is the nickname, or an empty string when the nickname is null.
     */
    override fun getPickerViewText(): String {
        return nick_name ?: ""
    }
}
