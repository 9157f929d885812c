/*
 * Each view passed to setOnTouchListener gets its own TouchState, which keeps the down point, the
 * last point, the last direction and a VelocityTracker across one gesture. A down resets that
 * state and calls onDown. Each move reports the step since the previous event and the total since
 * the down. An up or cancel reads the speed, frees the tracker and calls onStop. Whatever Boolean
 * the listener returns is what onTouch returns for that event.
 */
package com.tool.common.util

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Turns the touches of a view into down, move and stop calls with the finger's screen position,
 * the step since the last move, the distance since the down and, at the stop, the speed, so a
 * floating view can be dragged; a lift within the touch slop of its down clicks the view.
 */
object SlidingTouchHelper {

    /**
     * The codes are separate bits, but a TouchState holds only one at a time; DIRECTION_UNKNOWN
     * lasts from the down until the first move with a nonzero step.
     */
    const val DIRECTION_UNKNOWN = 0
    const val DIRECTION_LEFT = 1
    const val DIRECTION_UP = 2
    const val DIRECTION_RIGHT = 4
    const val DIRECTION_DOWN = 8

    interface OnTouchUtilsListener {
        fun onDown(view: View, x: Int, y: Int, event: MotionEvent?): Boolean

        fun onMove(
            view: View, direction: Int, x: Int, y: Int, dx: Int, dy: Int,
            totalX: Int, totalY: Int, event: MotionEvent?
        ): Boolean

        /**
         * The default lets a listener skip onStop, and then up and cancel return false from
         * onTouch.
         */
        fun onStop(
            view: View, direction: Int, x: Int, y: Int, totalX: Int, totalY: Int,
            vx: Int, vy: Int, event: MotionEvent?
        ): Boolean = false
    }

    fun setOnTouchListener(view: View, listener: OnTouchUtilsListener) {
        // A new TouchState per call keeps gestures on different views apart; a second call on one
        // view replaces its state.
        view.setOnTouchListener(TouchState(listener))
    }

    private class TouchState(private val listener: OnTouchUtilsListener) : View.OnTouchListener {
        private var downX = 0
        private var downY = 0
        private var lastX = 0
        private var lastY = 0
        private var direction = DIRECTION_UNKNOWN
        private var velocityTracker: VelocityTracker? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            return when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                    lastX = x
                    lastY = y
                    direction = DIRECTION_UNKNOWN
                    velocityTracker?.clear()
                    velocityTracker = (velocityTracker ?: VelocityTracker.obtain()).apply { addMovement(event) }
                    listener.onDown(view, x, y, event)
                }
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(event)
                    val dx = x - lastX
                    val dy = y - lastY
                    if (dx != 0 || dy != 0) {
                        // Ties go horizontal: a step of (-5, 3) is LEFT, (4, -4) is RIGHT and (2,
                        // -7) is UP.
                        direction = if (abs(dx) >= abs(dy)) {
                            if (dx < 0) DIRECTION_LEFT else DIRECTION_RIGHT
                        } else {
                            if (dy < 0) DIRECTION_UP else DIRECTION_DOWN
                        }
                    }
                    lastX = x
                    lastY = y
                    // The totals run from the down: a down at (100, 200) and a finger now at (130,
                    // 190) give totalX 30 and totalY -10.
                    listener.onMove(view, direction, x, y, dx, dy, x - downX, y - downY, event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    var vx = 0
                    var vy = 0
                    velocityTracker?.let {
                        it.addMovement(event)
                        it.computeCurrentVelocity(1000)
                        vx = it.xVelocity.toInt()
                        vy = it.yVelocity.toInt()
                        it.recycle()
                    }
                    velocityTracker = null
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    listener.onStop(view, direction, x, y, x - downX, y - downY, vx, vy, event).also {
                        // A click happens only on an up that ends within the slop on both axes,
                        // and only after onStop has run. With slop 8 and a down at (100, 200), an
                        // up at (105, 196) clicks and an up at (110, 200) does not; a cancel never
                        // clicks.
                        if (event.actionMasked == MotionEvent.ACTION_UP && abs(x - downX) <= slop && abs(y - downY) <= slop) view.performClick()
                    }
                }
                else -> false
            }
        }
    }
}
