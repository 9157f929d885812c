/*
 * Turns substrings that look like web addresses into clickable spans on a TextView. It can also
 * swap existing URLSpans for URLSpanNoUnderline spans over the same ranges.
 */
package com.tool.common.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

class ClickUrlSpanUtil {

    companion object {

        fun setSpanUrl(tv: TextView, content: CharSequence?, clickListener: URLSpanClick? = null) {

            // Null or empty content clears the view instead of keeping the old text.
            if (null == content || content.isEmpty()) {
                tv.text = ""
                return
            }

            var text: CharSequence = content

            //去掉结尾的换行符
            while (true) {
                // Drops trailing newlines one at a time, so text ending in two newlines loses
                // both, and text made only of newlines ends up empty.
                if (text.isNotEmpty() && text.lastIndexOf("\n") == text.length - 1)
                    text = text.subSequence(0, text.length - 1)
                else break
            }

            // Matches an optional http, https or ftp scheme. It then needs either a dotted host
            // ending in a 2 to 7 letter suffix or four dotted groups of 1 to 3 digits, followed by
            // an optional port and an optional path, query or fragment.
            val pattern = Pattern.compile("((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|(" +
                    "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9" +
                    "\\.\\-~!@#\$%^&*+?:_/=<>]*)?")

            val htmlStr = text
            val matcher = pattern.matcher(htmlStr)
            val spannableString = SpannableStringBuilder(htmlStr)
            var start: Int
            var end = 0
            while (matcher.find()) {
                val group = matcher.group()
                // Searching from the previous match's end keeps repeated identical matches at
                // their own positions.
                start = htmlStr.indexOf(group, end, false)
                end = start + group.length
                // The click passes the matched text to clickListener; with no listener the click
                // does nothing.
                spannableString.setSpan(Clickable(View.OnClickListener { v -> clickListener?.spanClick(group) }),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            tv.text = spannableString
            // ClickableSpans get clicks only through a link movement method; a movement method
            // already set is kept.
            if (tv.movementMethod == null)
                tv.movementMethod = LinkMovementMethod.getInstance()
        }


        fun stripUnderlines(textView: TextView) {
            val s = SpannableString(textView.text)
            val spans = s.getSpans(0, s.length, URLSpan::class.java)
            for (span in spans) {
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                s.removeSpan(span)
                s.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
            }
            textView.text = s
        }

    }
}
