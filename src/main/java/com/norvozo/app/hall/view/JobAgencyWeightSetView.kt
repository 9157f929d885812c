/*
 * Floating view the user can drag. It shrinks while pressed, follows the finger inside its
 * parent's bounds, and snaps back to the parent's right edge if it moved past the touch slop.
 * Per-gesture sizes are captured in onDown and read by onMove and onStop. onLayout records the
 * view's left edge, which animateBack uses to turn the target x into a translationX.
 * dispatchTouchEvent stops ancestors from intercepting the gesture once it starts.
 */
package com.norvozo.app.hall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobAgencyWeightSetViewBinding
import com.tool.common.expandfun.visible
import com.tool.common.util.SlidingTouchHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class JobAgencyWeightSetView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: JobAgencyWeightSetViewBinding =
        JobAgencyWeightSetViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Slop in pixels, set in setupViews, used by onStop to tell a tap from a drag.
     */
    private var touchSlop = 0

    init {
        setupViews()
        initTouchListener()
    }

    private fun setupViews() {
        binding.root.visible()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun initTouchListener() {
        // This listener object keeps the state of one gesture, overwritten on every press.
        SlidingTouchHelper.setOnTouchListener(this, object : SlidingTouchHelper.OnTouchUtilsListener {
            private var downX = 0
            private var downY = 0
            private var parentWidth = 0
            private var parentHeight = 0
            private var viewWidth = 0
            private var viewHeight = 0
            override fun onDown(
                view: View,
                x: Int,
                y: Int,
                event: MotionEvent?
            ): Boolean {
                downX = x
                downY = y
                viewWidth = view.width
                viewHeight = view.height
                val parent = view.parent
                // A parent that is not a View yields 0 for both bounds.
                val parentView = if (parent is View) parent else null
                parentWidth = parentView?.width ?: 0
                parentHeight = parentView?.height ?: 0
                // Shrinks to 0.92 while pressed. onStop restores it to 1.
                animateScale(view, true)
                return true
            }

            // Drags the view, keeping it inside the parent's bounds
            override fun onMove(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                distanceX: Int,
                distanceY: Int,
                fullDistanceX: Int,
                fullDistanceY: Int,
                event: MotionEvent?
            ): Boolean {
                view.run {
                    // Clamped to 0..parentWidth-viewWidth. Example: parent 1080, view 200, x 900,
                    // distanceX 50 gives max(0, 950) = 950, then min(950, 880) = 880. Setting x
                    // changes translationX, since x is left plus translationX.
                    this.x = min(
                        max(
                            0f,
                            this.x + distanceX
                        ), (parentWidth - viewWidth).toFloat()
                    )
                    this.y = min(
                        max(
                            0f,
                            this.y + distanceY
                        ), (parentHeight - viewHeight).toFloat()
                    )
                }
                return true
            }

            override fun onStop(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                fullDistanceX: Int,
                fullDistanceY: Int,
                velocityX: Int,
                velocityY: Int,
                event: MotionEvent?
            ): Boolean {
                // Only a move past touchSlop on either axis triggers the snap. A tap just restores
                // the scale.
                if (abs(downX - x) > touchSlop || abs(downY - y) > touchSlop) {
                    animateBack(view)
                }
                animateScale(view, false)
                return true
            }

            // Snaps the view back to the right edge of the parent
            private fun animateBack(view: View) {
                view.animate().setInterpolator(
                    DecelerateInterpolator()
                )
                    .translationX((parentWidth - viewWidth - leftPosition).toFloat())
                    .setDuration(100).withEndAction { onBackEnd() }.start()
            }

            private fun animateScale(view: View, isDown: Boolean) {
                val value = if (isDown) 0.92f else 1f
                view.animate().scaleX(value).scaleY(value).setDuration(100).start()
            }


            private fun onBackEnd() {

            }
        })
    }

    private var leftPosition = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // left is this view's position in its parent and is the base that translationX is measured
        // from.
        leftPosition = left
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On ACTION_DOWN, asks ancestors not to intercept the rest of this gesture, so a scrolling
        // parent cannot take over the drag.
        if (ev?.action == MotionEvent.ACTION_DOWN)
            requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
