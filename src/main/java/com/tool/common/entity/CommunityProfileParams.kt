/*
 * Parameter holder whose only id defaults to null, so it can be built with no arguments.
 */
package com.tool.common.entity

import java.io.Serializable

data class CommunityProfileParams(
    var im_id: String? = null //用户id
) : ProguardKeep, Serializable
