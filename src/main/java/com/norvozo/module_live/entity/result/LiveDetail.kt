/*
 * Extends CreateLiveData with URLs, co-hosts, a countdown and third-party channel info, and
 * inherits all of its fields and Serializable.
 */
package com.norvozo.module_live.entity.result

/**
 * @description 直播详情
 */
class LiveDetail : CreateLiveData() {
    var broadcasterUrl: String? = null
    var coHosts: List<CoHosts>? = null
    var countdown: String? = null
    var thirdChannelInfo: ThirdChannelInfo? = null
    var viewerUrl: String? = null
}
