package com.norvozo.app.base.share

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The chat conversations a share dialog can send to: several may be picked, a tap picks or
 * unpicks one.
 */
class ConversationAdapter : com.norvozo.app.im.adapter.ConversationAdapter(true) {

    fun clickItem(conversation: V2TIMConversation) = selectedItem(conversation)
}
