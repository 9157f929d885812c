/*
 * Data class pairing an optional keyword with an optional JobSearchParam condition.
 */
package com.tool.common.entity

import java.io.Serializable

data class SearchJobParams(
  
  var keyword: String? = null,
  var condition: JobSearchParam? = null
  
) : ProguardKeep, Serializable
