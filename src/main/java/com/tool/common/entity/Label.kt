/*
 * Serializable label with text, icon, tag and colour strings, all nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class Label(
    var background_color: String?,
    var icon: String?,
    var tag: String?,
    var text: String?,
    var text_color: String?
) : ProguardKeep, Serializable
