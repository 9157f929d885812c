/*
 * Serializable holder of a shared resume's fields, every one nullable and null by default except
 * is_expired and share_id.
 */
package com.tool.common.entity

import java.io.Serializable

class ResumeShareInfo : ProguardKeep, Serializable {
  
  var full_name: String? = null
  var expire_time: String? = null
  var apply_id: String? = null
  var user_merge_text: String? = null
  var title: String? = null
  var job_name: String? = null
  var work_exp_merge_text: String? = null
  var user_id: String? = null
  var apply_time: String? = null
  var company_name: String? = null
  var job_id: String? = null
  var resume_id: String? = null
  /**
   * Starts as false and share_id starts at 0, yet both stay nullable, so readers must still handle
   * null.
   */
  var is_expired: Boolean? = false
  var resume_preview_url_to_b: String? = null
  var education_merge_text: String? = null
  var resume_preview_url_to_c: String? = null
  var company_id: String? = null
  var share_id: Int? = 0
  var share_resume_preview_url: String? = null
}
