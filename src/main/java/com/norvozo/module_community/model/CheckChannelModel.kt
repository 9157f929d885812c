/*
 * Holds a success flag, a non-null ChannelBean, two render flags and a nullable mutable channel
 * list.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.ChannelBean
import java.io.Serializable

class CheckChannelModel(
    val isSuccess: Boolean,
    val channelBean: ChannelBean,
    val isRenderEditData: Boolean,
    val isRenderRemoteDraftData: Boolean,
    val channelList: MutableList<ChannelBean>?
):Serializable{
}
