/*
 * Describes one co-host entry: identity, account and stream fields plus many enabled switches.
 * Each switch is kept as a nullable String rather than a Boolean.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

class CoHosts: ProguardKeep {
    var channelId: String? = null
    var monitorEnabled : String? = null
    var stream: String? = null
    var role: String? = null
    var passwd: String? = null
    var checkinEnabled: String? = null
    var createdTime: String? = null
    var notifyEnabled : String? = null
    var userId: String? = null
    /**
     * The only numeric field; as a nullable Int, a missing value stays null instead of becoming 0.
     */
    var sort: Int? = null
    var pageTurnEnabled : String? = null
    var watchLockEnabled: String? = null
    var roundTourEnabled : String? = null
    var status: String? = null
    var lastModified: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var account: String? = null
    var pushUrl: String? = null
    var chatAuditEnabled : String? = null
    var voteEnabled : String? = null
    var chatListEnabled : String? = null
}
