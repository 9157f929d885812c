/*
 * Describes one greeting: its id, its type and type display text, and its content.
 */
package com.tool.common.entity

import java.io.Serializable

class GreetingsData:ProguardKeep, Serializable {
    var id: Int? = null
    var greeting_type: String? = null
    var content: String? = null
    var greeting_type_cn: String? = null
}
