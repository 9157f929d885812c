/*
 * Data class holding a live session number and an im_id, both null by default.
 */
package com.tool.common.entity

import java.io.Serializable

data class LiveParams(var session_no: String? = null, var im_id: String? = null) : ProguardKeep, Serializable
