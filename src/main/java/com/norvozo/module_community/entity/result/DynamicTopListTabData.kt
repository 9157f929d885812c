/*
 * Describes one leaderboard tab: its identifiers, display name, rule text and statistics date, all
 * nullable strings.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopListTabData : Serializable {
    var activityId: String? = null
    var leaderboardId: String? = null
    var leaderboardName: String? = null
    var leaderboardRule: String? = null
    var statsDate: String? = null
}
