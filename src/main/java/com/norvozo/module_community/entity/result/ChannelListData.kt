/*
 * Serializable holder for the channel list; list stays null until it is assigned.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 频道列表：一级频道，各自带着二级频道。
 */
class ChannelListData : Serializable {
    var list: MutableList<ChannelBean>? = null
}
