/*
 * Plain holder of four nullable leaderboard strings, typed as ProguardKeep.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class RankList : ProguardKeep {
    var activityId: String? = null
    var leaderboardId: String? = null
    var leaderboardName: String? = null
    var statsDate: String? = null
}
