/*
 * Data class with an optional im_id; type defaults to a fixed string.
 */
package com.tool.common.entity

import java.io.Serializable

data class ShareParams(
  
  var im_id: String? = null,
  var type: String? = "guopin"
  
) : ProguardKeep, Serializable
