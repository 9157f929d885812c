/*
 * Wraps a single nullable url string and implements ProguardKeep.
 */
package com.tool.common.entity

class UrlModel : ProguardKeep {
    var url: String? = null
}
