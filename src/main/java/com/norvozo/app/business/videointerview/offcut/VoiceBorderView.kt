/*
 * Draws the speaking border and fades it in and out when its owner reports loud enough audio.
 */
package com.norvozo.app.business.videointerview.offcut

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.norvozo.app.R

class VoiceBorderView : View {

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.interview_speak_border)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.interview_speak_border)
    }

    /**
     * Built on the first blink and reused until the view is detached.
     */
    private var animator: ObjectAnimator? = null

    fun startBlink() {
        if (animator == null) {
            // The five keyframes are evenly spaced over 800 ms: 200 ms fade in, 400 ms fully
            // shown, 200 ms fade out. It plays once per start.
            animator =
                ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f, 1f, 1f, 0f)
                    .apply {
                        duration = 800
                        interpolator = AccelerateDecelerateInterpolator()
                    }
        }

        // Calls during a running blink are ignored, so frequent volume updates do not restart it.
        if (animator?.isRunning != true) {
            animator?.start()
        }
    }

    fun cancelBlink() {
        // Alpha goes to 0 so a cancelled blink never leaves the border partly visible.
        alpha = 0f

        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animator?.cancel()
        // Dropped on detach; the next startBlink builds a new one.
        animator = null
    }
}
