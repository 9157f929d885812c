/*
 * Pairs a chat's job details with its follow details; either may be null.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class ChatInit(var jobInfo: ChatJob?,//会话职位消息
                    var followInfo: FollowInfo?//关注信息
) : ProguardKeep, Serializable
