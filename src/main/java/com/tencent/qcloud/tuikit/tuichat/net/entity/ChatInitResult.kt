/*
 * Result wrapper whose nullable data holds the chat initialization payload.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class ChatInitResult(
        var data: ChatInit?)
    : ProguardKeep, Serializable
