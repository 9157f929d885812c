/*
 * Serializable holder of five nullable text fields describing one share entry.
 */
package com.tool.common.entity

import java.io.Serializable

class ShareConfig : ProguardKeep, Serializable {
  
  var title: String? = null
  var desc: String? = null
  var url: String? = null
  var icon: String? = null
  var note: String? = null
  
}
