package com.norvozo.module_community.entity

import com.norvozo.module_community.entity.result.ChannelBean
import java.io.Serializable

/**
 * 本地缓存频道数据
 * @param isHappenEdit : 频道列表是否点击过编辑动作
 * @param channelList : 本地存储的的频道数据
 */
class LocalChannelBean(val isHappenEdit: Boolean, val channelList: List<ChannelBean>) :
    Serializable
