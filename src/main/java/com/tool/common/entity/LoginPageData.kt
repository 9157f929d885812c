/*
 * Holds nullable login and service prompt strings, plus a service phone number and a community
 * service title and URL.
 */
package com.tool.common.entity

class LoginPageData : ProguardKeep {
    var real_auth_msg: String? = null
    var login_msg1: String? = null
    var login_msg2: String? = null
    var service_msg: String? = null
    var service_tel: String? = null
    var community_service_title: String? = null
    var community_service_url: String? = null
}
