/*
 * Bundles apply ids with CompanyComment entries; is_overwrite starts as true.
 */
package com.tool.common.entity

class SubmitResumeCommentData : ProguardKeep {
  
  var is_overwrite: Boolean? = true
  var apply_id: List<String>? = null
  var comments: List<CompanyComment>? = null
}
