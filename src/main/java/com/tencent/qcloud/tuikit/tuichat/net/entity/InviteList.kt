/*
 * Wraps a nullable list of InviteInfo records, so null and empty lists stay distinct.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class InviteList(
    var list: List<InviteInfo>? ,
): ProguardKeep, Serializable
