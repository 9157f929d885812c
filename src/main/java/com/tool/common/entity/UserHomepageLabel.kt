/*
 * Label text with its background and text colours, all nullable Strings.
 */
package com.tool.common.entity

class UserHomepageLabel: ProguardKeep {
    var label: String? = null
    var background_color: String? = null
    var text_color: String? = null
}
