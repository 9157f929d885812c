/*
 * Serializable holder pairing two nullable session identifiers with optional scene detail data;
 * every field starts null.
 */
package com.tool.common.entity.jump

import com.tool.common.entity.result.LiveSceneDetailData

import java.io.Serializable

class LiveEndJumpParam : Serializable {
    var sessionId: String? = null
    var liveSessionNo: String? = null
    var liveDetail: LiveSceneDetailData? = null

}
