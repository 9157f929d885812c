package com.tool.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import com.tool.common.entity.HighlightBean
import java.util.regex.Pattern

/**
 * Decorates a piece of text (colour, click) and joins pieces into one text:
 * `RichText.compose(RichText.decorate("a").color(c).asCharsequence(), "b")`.
 * A clickable piece needs its TextView to have a LinkMovementMethod.
 */
class RichText private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)

    /**
     * Colours the whole piece.
     */
    fun color(@ColorInt color: Int): RichText {
        builder.setSpan(ForegroundColorSpan(color), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Makes the whole piece a link in the colour, without underline; a tap runs the action.
     */
    fun clickableWithoutUnderline(action: (View) -> Unit, @ColorInt color: Int): RichText {
        builder.setSpan(LinkSpan(color) { action(it) }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Makes each web address in the piece a link in the colour; a tap hands the address to the
     * action.
     */
    fun setSpanUrl(text: String, @ColorInt color: Int, action: (String) -> Unit): RichText {
        val matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            val end = minOf(matcher.end(), builder.length)
            if (matcher.start() < end) {
                builder.setSpan(LinkSpan(color) { action(url) }, matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return this
    }

    fun asCharsequence(): CharSequence = builder

    private class LinkSpan(@ColorInt private val color: Int, private val onClick: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    companion object {
        /** Web addresses, with or without a scheme, as ClickUrlSpanUtil finds them. */
        private val URL_PATTERN = Pattern.compile("((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|(" +
                "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9" +
                "\\.\\-~!@#\$%^&*+?:_/=<>]*)?")

        @JvmStatic
        fun decorate(text: CharSequence?): RichText = RichText(text ?: "")

        /**
         * Joins the pieces in order, keeping their spans; null pieces are skipped.
         */
        @JvmStatic
        fun compose(vararg texts: CharSequence?): CharSequence = compose(texts.asList())

        @JvmStatic
        fun compose(texts: List<CharSequence?>): CharSequence {
            val builder = SpannableStringBuilder()
            texts.forEach { if (it != null) builder.append(it) }
            return builder
        }

        /**
         * The text with each range of highlights coloured and clickable; ranges outside the text
         * are cut to it.
         */
        @JvmStatic
        fun getHighlightSpanBuilder(
            text: String?,
            highlights: List<HighlightBean>?,
            @ColorInt color: Int,
            onClick: (View, HighlightBean) -> Unit
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text ?: "")
            highlights?.forEach { bean ->
                val start = bean.start.coerceIn(0, builder.length)
                val end = bean.end.coerceIn(start, builder.length)
                if (start < end) {
                    builder.setSpan(LinkSpan(color) { onClick(it, bean) }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return builder
        }
    }
}
