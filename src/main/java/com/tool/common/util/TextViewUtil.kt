/*
 * Sets a text view's content to the given text followed by one trailing icon. The icon is drawn by
 * an image span placed on an appended space. The three addIconEnd overloads differ only in how the
 * drawable's bounds are sized: intrinsic size, a square of one width, or an explicit width and
 * height. Every call replaces the view's whole text. Drawables are loaded through the application
 * context from GlobalContext, not the view's context. getDrawableWithBounds returns a drawable
 * sized the same way as the first overload.
 */
package com.tool.common.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.xuexiang.xui.widget.textview.span.MarginImageSpan

class TextViewUtil {
    companion object {

        /**
         * The appended space is the one character the span covers, so text itself is left as given
         * and the icon always follows it.
         */
        fun addIconEnd(tv: TextView, text: String, @DrawableRes drawableId: Int, @Dimension leftDp: Float = 5f) {
            val spanStr = SpannableString("$text ")
            val drawable = ContextCompat.getDrawable(GlobalContext.getAppContext(), drawableId)
            // A span needs bounds to measure and draw, so they are set to the drawable's intrinsic
            // size; if the drawable is null, the safe call skips this and a null is passed on to
            // the span.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val drawableEnd = MarginImageSpan(drawable,-100, DisplayUtil.dip2px(leftDp),0)
            // Covers only the last character: for text "Hi" the string is "Hi " of length 3, so
            // the span runs over [2, 3), which is the space.
            spanStr.setSpan(drawableEnd, spanStr.length - 1, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv.text = spanStr
        }

        /**
         * Uses drawableWidth for both sides, so 48 gives a 48 by 48 box in raw pixels; only leftDp
         * goes through dip2px.
         */
        fun addIconEnd(tv: TextView, text: String, @DrawableRes drawableId: Int, drawableWidth: Int, @Dimension leftDp: Float = 5f) {
            val spanStr = SpannableString("$text ")
            val drawable = ContextCompat.getDrawable(GlobalContext.getAppContext(), drawableId)
            drawable?.setBounds(0, 0, drawableWidth, drawableWidth)
            val drawableEnd = MarginImageSpan(drawable,-100,DisplayUtil.dip2px(leftDp),0)
            spanStr.setSpan(drawableEnd, spanStr.length - 1, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv.text = spanStr
        }

        /**
         * Width and height are applied as given, in pixels, with no dp conversion.
         */
        fun addIconEnd(tv: TextView, text: String, @DrawableRes drawableId: Int,drawableWidth:Int, drawableHeight: Int, @Dimension leftDp: Float = 5f) {
            val spanStr = SpannableString("$text ")
            val drawable = ContextCompat.getDrawable(GlobalContext.getAppContext(), drawableId)
            drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
            val drawableEnd = MarginImageSpan(drawable,-100,DisplayUtil.dip2px(leftDp),0)
            spanStr.setSpan(drawableEnd, spanStr.length - 1, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv.text = spanStr
        }

        /**
         * Returns whatever ContextCompat gives back, with bounds set to the intrinsic size when it
         * is non-null.
         */
        fun getDrawableWithBounds(@DrawableRes drawableId: Int): Drawable? {
            val drawable = ContextCompat.getDrawable(GlobalContext.getAppContext(), drawableId)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }
    }
}
