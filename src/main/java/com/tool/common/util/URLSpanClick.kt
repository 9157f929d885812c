/*
 * Callback contract that passes a clicked span's text, possibly null, to a listener.
 */
package com.tool.common.util

interface URLSpanClick {
    fun spanClick(text:String?)
}
