/*
 * Serializable holder of the app_id, app_secret and app_user_id values.
 */
package com.tool.common.entity

import java.io.Serializable

class LivePolyvInfo : Serializable {
    var app_id: String? = null
    var app_secret: String? = null
    var app_user_id: String? = null
}
