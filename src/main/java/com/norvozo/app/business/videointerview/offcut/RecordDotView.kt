/*
 * Draws a dot that pulses its scale between 0.8 and 1.5 while it is selected, reversing each
 * second without end. setSelected starts or stops one shared animator. Becoming GONE or being
 * detached from the window also stops it.
 */
package com.norvozo.app.business.videointerview.offcut

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View

class RecordDotView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val scaleXHolder =
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1.5f)
    private val scaleYHolder =
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1.5f)

    private val animator =
        ObjectAnimator.ofPropertyValuesHolder(this, scaleXHolder, scaleYHolder).apply {
            duration = 1000
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

    private fun stopAnimation() {
        animator.cancel()
        // cancel leaves the scale wherever the animation stopped, so it is reset to full size
        // here.
        scaleX = 1f
        scaleY = 1f
    }

    private fun startAnimation() {
        // This guard keeps repeated setSelected(true) calls from restarting the pulse at 0.8.
        if (animator.isRunning) {
            return
        }
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE stops the pulse; INVISIBLE leaves the animator running.
        if (visibility == View.GONE) {
            stopAnimation()
        }
    }

}
