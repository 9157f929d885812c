/*
 * Pairs a nullable type string with a nullable multiple integer.
 */
package com.tool.common.entity

class ModifyItem : ProguardKeep {
    var multiple: Int? = null
    var type: String? = null
}
