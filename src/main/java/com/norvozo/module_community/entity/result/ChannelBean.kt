package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 动态频道。一级频道的 children 是其下的二级频道。
 * Two beans are equal when their channelCode is, so a channel rebuilt from a tab or from the saved
 * list matches the one the server sends.
 */
class ChannelBean : Serializable {
    var channelCode: String? = null
    var channelName: String? = null
    /**
     * 1 is a fixed channel that the user cannot remove.
     */
    var fixedStatus: Int? = null
    var tabScene: String? = null
    var tabCode: String? = null
    var children: MutableList<ChannelBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ChannelBean && channelCode == other.channelCode
    }

    override fun hashCode(): Int = channelCode?.hashCode() ?: 0
}
