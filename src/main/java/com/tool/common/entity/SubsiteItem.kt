/*
 * Serializable pair of subsite fields, both nullable and null by default.
 */
package com.tool.common.entity

import java.io.Serializable

class SubsiteItem : ProguardKeep, Serializable {
  
  var subsite: String? = null
  var subsite_name: String? = null
}
