/*
 * Links a company and a user, with the user's type and a numeric follow type.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class FollowInfo(var company_id: String?,
                      var user_id: String?,
                      var user_type: String?,
                      var follow_type: Int?
) : ProguardKeep, Serializable
