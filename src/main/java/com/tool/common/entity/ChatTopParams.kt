/*
 * Request parameters with a single im_id, which defaults to null.
 */
package com.tool.common.entity

import java.io.Serializable

data class ChatTopParams (
    var im_id:String?=null

) : ProguardKeep  , Serializable
