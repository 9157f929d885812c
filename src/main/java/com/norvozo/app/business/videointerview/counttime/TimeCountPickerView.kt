/*
 * Builds a dialog at the bottom of the screen with three wheels that are picked independently, and
 * reports the chosen indexes when start is pressed. The Builder gathers optional styling. The
 * constructor inflates the layout, applies only the options that were set, wires the two buttons
 * and sizes the window. After build, setNPicker fills the wheels, setSelectOptions positions them
 * and show opens the dialog.
 */
package com.norvozo.app.business.videointerview.counttime

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.norvozo.app.R
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter

/**
 * Picks a span of time on three independent wheels (hours, minutes, seconds) in a dialog at the
 * bottom of the screen. The layout holds the wheels options1..options3, a start button (tvStart)
 * that hands the chosen indexes to the listener, and a close button (tvClose).
 */
class TimeCountPickerView private constructor(private val builder: Builder) {

    private val dialog = Dialog(builder.context, R.style.BottomDialog)
    private val wheels: List<WheelView>

    init {
        val root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null)
        wheels = listOf(
            root.findViewById(R.id.options1),
            root.findViewById(R.id.options2),
            root.findViewById(R.id.options3)
        )
        // An option left null keeps the wheel's own setting. Labels are matched to wheels by
        // index, so if setLabels is never called, no wheel gets a label.
        wheels.forEachIndexed { index, wheel ->
            builder.dividerColor?.let { wheel.setDividerColor(it) }
            builder.textColorCenter?.let { wheel.setTextColorCenter(it) }
            builder.contentTextSize?.let { wheel.setTextSize(it.toFloat()) }
            builder.lineSpacingMultiplier?.let { wheel.setLineSpacingMultiplier(it) }
            builder.labels.getOrNull(index)?.let { wheel.setLabel(it) }
        }
        root.findViewById<View>(R.id.tvStart).setOnClickListener { view ->
            builder.listener(wheels[0].currentItem, wheels[1].currentItem, wheels[2].currentItem, view)
            dialog.dismiss()
        }
        root.findViewById<View>(R.id.tvClose).setOnClickListener { dialog.dismiss() }
        // This runs after the built-in click listeners are set, so a listener it puts on tvStart
        // or tvClose replaces theirs.
        builder.customListener?.invoke(root)
        dialog.setContentView(root)
        // The Builder's dialog flag decides whether the back key may close the dialog.
        dialog.setCancelable(builder.dialog)
        dialog.window?.apply {
            // The window takes the full screen width and the content's own height, pinned to the
            // bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /** The items of the three wheels, each chosen apart from the others. */
    fun setNPicker(first: List<String>, second: List<String>, third: List<String>) {
        wheels[0].adapter = ArrayWheelAdapter(first)
        wheels[1].adapter = ArrayWheelAdapter(second)
        wheels[2].adapter = ArrayWheelAdapter(third)
    }

    fun setSelectOptions(first: Int, second: Int, third: Int) {
        // Each wheel moves on its own; the indexes count from 0 within the lists given to
        // setNPicker.
        wheels[0].currentItem = first
        wheels[1].currentItem = second
        wheels[2].currentItem = third
    }

    fun show() {
        dialog.show()
    }

    class Builder(
        val context: Context,
        val listener: (first: Int, second: Int, third: Int, view: View) -> Unit
    ) {
        @LayoutRes
        var layoutRes: Int = R.layout.interview_room_time_count
        var customListener: ((View) -> Unit)? = null
        var dividerColor: Int? = null
        var textColorCenter: Int? = null
        var contentTextSize: Int? = null
        var lineSpacingMultiplier: Float? = null
        var labels: List<String> = emptyList()
        var dialog: Boolean = true

        /**
         * A custom layout still needs options1 to options3, tvStart and tvClose, because the
         * constructor looks them up and uses them. The listener receives the inflated root.
         */
        fun setLayoutRes(@LayoutRes res: Int, listener: ((View) -> Unit)?) = apply {
            layoutRes = res
            customListener = listener
        }

        fun setDividerColor(color: Int) = apply { dividerColor = color }

        fun setTextColorCenter(color: Int) = apply { textColorCenter = color }

        fun setContentTextSize(size: Int) = apply { contentTextSize = size }

        fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }

        fun setLabels(first: String, second: String, third: String) = apply {
            labels = listOf(first, second, third)
        }

        /** A dialog the back key closes; false keeps it until a button is pressed. */
        fun isDialog(dialog: Boolean) = apply { this.dialog = dialog }

        fun build() = TimeCountPickerView(this)
    }
}
