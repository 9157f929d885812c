/*
 * Describes one displayed item: a title, a non-null type that starts at 1, and optional statistics
 * and session data.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.bean.CommunityLiveBean

class LiveCenterUiModel : ProguardKeep {
    var title: String? = null
    var type = 1
    var dateInfo: LiveCenterDate? = null
    var liveInfo: CommunityLiveBean? = null
}
