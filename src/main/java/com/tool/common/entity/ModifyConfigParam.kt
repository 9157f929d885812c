/*
 * Holds a user_id and a nullable list of ModifyItem entries.
 */
package com.tool.common.entity

class ModifyConfigParam : ProguardKeep {
    var data: MutableList<ModifyItem>? = null
    var user_id: String? = null
}
