/*
 * Builds GradientDrawable backgrounds from color strings: an oval or a rounded rectangle, each
 * with an optional border. Color.parseColor reads each string and throws IllegalArgumentException
 * on an unknown color. Dip sizes become pixels through the display metrics of the given context
 * when it is an Activity. Otherwise they use CurrentActManager's current activity.
 */
package com.tool.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import com.norvozo.util_base_module.utils.CurrentActManager

class BgUtil {
    companion object {
        //圆形背景
        fun circleBg(color: String,
                     borderColor: String,
                     borderWidth: Float = 1f,
                     context: Context? = null
        ): Drawable {
            // A context that is not an Activity is discarded here and plays no part in the
            // metrics.
            val act = context as? Activity
            val activity = act ?: CurrentActManager.ins().currentActivity
            // A border width of exactly zero skips the stroke, so the activity is never
            // dereferenced and borderColor is never parsed. Any other width, even a negative one,
            // takes the stroke path.
            return if (borderWidth == 0f) {//没有边框 只有背景
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor(color))
                }
                background
            } else {
                // Example: borderWidth 1 on a screen with density 3 gives 3f, and toInt makes the
                // stroke 3 px. Fractional pixels are truncated.
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    borderWidth,
                    activity!!.resources.displayMetrics
                )

                val background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor(color))
                    setStroke(radius.toInt(), Color.parseColor(borderColor))
                }
                background
            }
        }

        fun roundBg(
            color: String,
            roundedCornerRadius: Float,
            borderColor: String,
            borderWidth: Float = 0f,
            context: Context? = null
        ): Drawable {

            val act = context as? Activity
            val activity = act ?: CurrentActManager.ins().currentActivity
            // Unlike circleBg, the activity is dereferenced before the border check, so an
            // activity must be available even for a borderless background.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                roundedCornerRadius,
                activity!!.resources.displayMetrics
            )
            return if (borderWidth == 0f) {//没有边框 只有背景
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.parseColor(color))
                    cornerRadius = radius
                }
                background
            } else {
                // The stroke width is truncated to whole pixels by toInt, while cornerRadius keeps
                // its fractional pixel value.
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    borderWidth,
                    activity!!.resources.displayMetrics
                )
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.parseColor(color))
                    cornerRadius = radius
                    setStroke(width.toInt(), Color.parseColor(borderColor))
                }
                background
            }
        }
    }
}
