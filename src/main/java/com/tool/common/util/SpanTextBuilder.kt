package com.tool.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * A piece of text with a colour; pieces are joined with [concat].
 */
class SpanTextBuilder private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)

    fun setTextColor(@ColorInt color: Int): SpanTextBuilder = setForegroundColor(color)

    fun setForegroundColor(@ColorInt color: Int): SpanTextBuilder {
        builder.setSpan(ForegroundColorSpan(color), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence = builder

    fun create(): CharSequence = builder

    companion object {
        @JvmStatic
        fun create(text: CharSequence?): SpanTextBuilder = SpanTextBuilder(text ?: "")

        /**
         * The pieces one after another, each keeping its colour.
         */
        @JvmStatic
        fun concat(vararg texts: CharSequence?): CharSequence = RichText.compose(*texts)
    }
}
