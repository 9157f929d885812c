/*
 * Serializable result holding the fields liveStreamingChannelNo, channelName and channelCode, all
 * nullable.
 */
package com.norvozo.module_live.entity.result

import java.io.Serializable

class CheckLiveAuthData : Serializable {
    var liveStreamingChannelNo : String? = null
    var channelName : String? = null
    var channelCode : String? = null
}
