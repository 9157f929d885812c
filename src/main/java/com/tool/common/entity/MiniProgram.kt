/*
 * Serializable entry describing a mini program by mini_id, name and type.
 */
package com.tool.common.entity

import java.io.Serializable

class MiniProgram : ProguardKeep, Serializable {
    var mini_id: String? = null
    var name: String? = null
    var type: String? = null
}
