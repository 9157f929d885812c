/*
 * Carries reply text for the comment commentId; touserId and touserName default to null.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class ReplyComment(
    var commentId: Long,
    var replayContent: String?,
    var touserId: String? = null,
    var touserName: String? = null
) : ProguardKeep
