/*
 * Holds an optional list of ShareConfig entries under app_share.
 */
package com.tool.common.entity

import java.io.Serializable

class ShareData : ProguardKeep, Serializable {
  
  var app_share: List<ShareConfig>? = null
}
