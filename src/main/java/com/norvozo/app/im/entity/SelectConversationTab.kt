package com.norvozo.app.im.entity

import com.tencent.imsdk.v2.V2TIMConversation
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * 选择会话
 */
class SelectConversationTab : ProguardKeep, Serializable {
    /**
     * 页签名称
     */
    var label: String? = null

    /**
     * 多选最大值
     */
    var max: Int? = null

    /**
     * 是否可以多选
     */
    var multiple = false

    /**
     * 是否可以编辑群聊会话
     */
    var groupSessionEdit = false

    /**
     * 是否可以全选
     */
    var selectAllRole: Boolean = false

    /**
     * 当前列表
     */
    var conversations:List<V2TIMConversation> = mutableListOf()


    /**
     * 用户id
     */
    var uids:List<String>? = null

}
