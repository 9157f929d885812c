/*
 * Serializable holder for the list of playback groups, null until set.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class CommunityLivePlaybackGroupData : Serializable {
    var list: List<CommunityLivePlaybackGroupBean>? = null
}
