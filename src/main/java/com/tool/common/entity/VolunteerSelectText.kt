/*
 * Groups nullable color, highlight, tip and url values in one Java-serializable holder.
 */
package com.tool.common.entity

import java.io.Serializable

class VolunteerSelectText : ProguardKeep, Serializable {
    var color: String? = null
    var highlight: HighlightBean? = null
    var tip: String? = null
    var url: String? = null
}
