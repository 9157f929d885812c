/*
 * Carries editable company user fields as nullable, serializable properties that stay null until
 * assigned.
 */
package com.norvozo.module_mine.bean

//编辑公司企业信息
class EditCompanyUserInfoParam:java.io.Serializable {
  var avatar: String? = null
  var bio: String? = null
  var email: String? = null
  var gender: String? = null
  var mobile: String? = null
  var nick_name: String? = null
  var other_contacts: String? = null
  /**
   * proof is a list of strings and starts null rather than empty.
   */
  var proof: List<String>? = null
  var title: String? = null
  var wechat: String? = null
}
