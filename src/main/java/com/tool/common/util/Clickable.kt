/*
 * Wraps a View.OnClickListener as a text span that forwards clicks and keeps ClickableSpan's
 * default link colour but draws no underline.
 */
package com.tool.common.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class Clickable(private val mListener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
