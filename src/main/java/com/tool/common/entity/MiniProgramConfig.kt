/*
 * Serializable config holding a list of MiniProgram entries and an app_id.
 */
package com.tool.common.entity

import java.io.Serializable

class MiniProgramConfig : ProguardKeep, Serializable {
    var mini_list: List<MiniProgram>? = null
    var app_id: String? = null
}
