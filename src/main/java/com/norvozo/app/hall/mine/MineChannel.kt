/*
 * Holds the mine page's banner entries and its service and user channel lists, each of which may
 * be null.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class MineChannel : ProguardKeep {

    var banner: List<BannerItem>? = null

    var service_channel: List<ChannelItem>? = null

    var user_channel: List<ChannelItem>? = null

}
