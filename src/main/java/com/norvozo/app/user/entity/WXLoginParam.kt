/*
 * Serializable login parameters: app_id starts as a fixed string, and the other five fields start
 * as null.
 */
package com.norvozo.app.user.entity

import java.io.Serializable

class WXLoginParam : Serializable {
    var app_id = "YOUR_WECHAT_APP_ID"
    var mobile: String? = null
    var signature: String? = null
    var code: String? = null
    var area_code: String? = null
    var captcha: String? = null
}
