/*
 * Serializable holder for one job tag: id, label, name, colours, user_id, create_time and code.
 */
package com.tool.common.entity

import java.io.Serializable

class JobTag : ProguardKeep, Serializable {

    var id: Int? = null
    var label: String? = null
    var name: String? = null
    var background_color: String? = null
    var text_color: String? = null
    var user_id: String? = null
    var create_time: String? = null
    var code: String? = null
}
