/*
 * Caps a wrapping flexbox at the height of its first lines while collapsed and animates between
 * the collapsed and full heights. toggle sets isExpand and then either relayouts or runs a
 * ValueAnimator from the current height to the target height. Each frame of the animation stores
 * animatedHeight and requests a layout. onMeasure lets the flexbox measure first, then replaces
 * the height with animatedHeight while animating, or with the collapsed height when not expanded.
 */
package com.norvozo.module_community.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * 可展开收起的流式布局：收起时只显示前 minLineCount 行，展开时显示全部。
 * The height change is animated over animationDuration unless expandLayout/collapseLayout get
 * false.
 */
class ExpandableFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * 行间距（px），作为行与行之间的分隔。
     */
    var diliverHeight: Int = 0
        set(value) {
            field = value
            // A zero-width drawable of this height placed between lines gives the spacing that
            // lineHeight adds (count - 1) times.
            setDividerDrawableHorizontal(GradientDrawable().apply { setSize(0, value) })
            setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE)
        }

    /**
     * 收起时显示的行数。
     */
    var minLineCount: Int = 1
        set(value) {
            field = value
            requestLayout()
        }

    var animationDuration: Long = 250L

    var isExpand: Boolean = false
        private set

    /**
     * While an animation runs, the height it has reached; -1 when none runs.
     */
    private var animatedHeight = -1
    private var animator: ValueAnimator? = null

    init {
        // Children must wrap into several flex lines for line-based collapsing to work.
        flexWrap = FlexWrap.WRAP
    }

    fun expandLayout(anim: Boolean = true) {
        toggle(true, anim)
    }

    fun collapseLayout(anim: Boolean = true) {
        toggle(false, anim)
    }

    private fun toggle(expand: Boolean, anim: Boolean) {
        // from is read after cancelling, so reversing mid-animation starts from the height already
        // reached.
        animator?.cancel()
        val from = height
        isExpand = expand
        // Before the first layout there are no height and no flex lines to animate from, so this
        // only relayouts. Setting -1 stops onMeasure from using a stale animatedHeight.
        if (!anim || !isLaidOut) {
            animatedHeight = -1
            requestLayout()
            return
        }
        // For example, with two 40 px lines, padding of 8 at top and bottom, and spacing 10, the
        // full height is 106. Collapsed with minLineCount 1, it is 56.
        val to = targetHeight()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                animatedHeight = it.animatedValue as Int
                requestLayout()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val running = animator?.isRunning == true
        if (running && animatedHeight >= 0) {
            setMeasuredDimension(measuredWidth, animatedHeight)
        } else if (!isExpand) {
            // minOf never makes the view taller than the flexbox measured.
            setMeasuredDimension(measuredWidth, minOf(measuredHeight, collapsedHeight()))
        }
    }

    private fun targetHeight(): Int = if (isExpand) fullHeight() else collapsedHeight()

    private fun fullHeight(): Int = lineHeight(flexLinesInternal.size)

    /**
     * minOf keeps the index in range. For example, minLineCount 3 with two lines uses two.
     */
    private fun collapsedHeight(): Int = lineHeight(minOf(minLineCount, flexLinesInternal.size))

    /**
     * Padding plus the first count lines and the spacing between them.
     */
    private fun lineHeight(count: Int): Int {
        var h = paddingTop + paddingBottom
        for (i in 0 until count) {
            h += flexLinesInternal[i].crossSize
        }
        if (count > 1) h += (count - 1) * diliverHeight
        return h
    }

    override fun onDetachedFromWindow() {
        // Stops animation frames from requesting layout on a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
