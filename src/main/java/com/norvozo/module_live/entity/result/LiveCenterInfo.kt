/*
 * Holds an organization's live-center profile: its avatar, fan count, names and stream counts. All
 * of these are nullable and start as null.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

class LiveCenterInfo : ProguardKeep {
    var avatar: String? = null
    var fans: Long? = null
    var orgAuth: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var orgNickname: String? = null
    var streamsAll: Int? = null
    var streamsOnline: Int? = null
}
