/*
 * Serializable marquee ad item with text content, an icon and a url.
 */
package com.tool.common.entity

import java.io.Serializable

class MarqueeAd : ProguardKeep, Serializable {
    var content: String? = null
    var icon: String? = null
    var url:String?=null
}
