/*
 * Open holder of a url and a tab value, which subclasses can extend.
 */
package com.tool.common.entity

open class JsParamModel : ProguardKeep {
    var url: String? = null
    var tab: String? = null
}
