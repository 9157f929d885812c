/*
 * Carries one tracking event, whose source defaults to "def" and whose content is untyped.
 */
package com.tool.common.entity

import java.io.Serializable

data class ApplyTrackData(
    var event:String="",
    var event_source:String="def",
    var content:Any?=null,
    var track_point:String?=null
) : ProguardKeep , Serializable
