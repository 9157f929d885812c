/*
 * A draggable notice banner that stays hidden until setData gets a JobNotice with a non-empty tip
 * and status 1. It then shows the tip and opens the notice's param through SchemeUtils on click.
 * Touches go to a SlidingTouchHelper listener: onDown records sizes and shrinks the view, onMove
 * drags it within the parent, and onStop restores its scale and, after a real drag, slides it to
 * the parent's right edge. onLayout keeps the layout left position that the slide-back target
 * depends on.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobNoticeViewBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.entity.JobNotice
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.SchemeUtils
import com.tool.common.util.SlidingTouchHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class NoticeView : FrameLayout {

    constructor(context: Context) : super(context) {
        binding = JobNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)
        initDefaults()
        initTouchHelper()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JobNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)
        initDefaults()
        initTouchHelper()
    }

    private val binding: JobNoticeViewBinding
    var onFloatViewShow: Action0? = null

    private fun initDefaults(){
        gone()
        // In onStop this slop decides whether a gesture counted as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var touchSlop: Int = 0
    /**
     * The layout left edge within the parent, updated on every onLayout. slideBack subtracts it
     * because translationX is measured from this position.
     */
    private var left = 0

    private fun initTouchHelper() {
        SlidingTouchHelper.setOnTouchListener(this,object : SlidingTouchHelper.OnTouchUtilsListener{

            // These sizes are captured again on each down, so the clamping in onMove and the slide
            // target match the current layout.
            private var parentWidth: Int = 0
            private var parentHeight: Int = 0
            private var viewWidth: Int = 0
            private var viewHeight: Int = 0
            private var downX: Int = 0
            private var downY: Int = 0

            private fun scaleView(view: View, isDown: Boolean) {
                // Shrinks the view to 92% while pressed and returns it to full size on release,
                // each over 100 ms.
                val scale = if (isDown) 0.92f else 1.0f
                view.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(100)
                    .start()
            }

            // Slides the view back against the right edge of its parent
            private fun slideBack(view: View) {
                // Example: parent 1080, view 300 and left 700 give translationX 80, so x = 700 +
                // 80 = 780, flush with the right edge.
                val targetX = parentWidth - viewWidth - left
                view.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .translationX(targetX.toFloat())
                    .setDuration(100)
                    .withEndAction { onSlideEnd() }
                    .start()
            }

            private fun onSlideEnd() {
            }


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
                // A parent that is not a View gives a width and height of 0.
                parentWidth = (view.parent as? View)?.width ?: 0
                parentHeight = (view.parent as? View)?.height ?: 0

                scaleView(view, true)
                return true
            }

            override fun onMove(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                dx: Int,
                dy: Int,
                totalX: Int,
                totalY: Int,
                event: MotionEvent?
            ): Boolean {
                // Clamps so the view stays fully inside the parent. For example, with parent 1080,
                // view 300, current x 750 and dx 60, the result is 810, clamped to 780. Setting x
                // changes translationX, which slideBack later animates from.
                val newX = min(max(0f, view.x + dx), (parentWidth - viewWidth).toFloat())
                val newY = min(max(0f, view.y + dy), (parentHeight - viewHeight).toFloat())

                view.x = newX
                view.y = newY
                return true
            }

            override fun onStop(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                totalX: Int,
                totalY: Int,
                vx: Int,
                vy: Int,
                event: MotionEvent?
            ): Boolean {

                // Only a release farther than the touch slop from the down point, on either axis,
                // counts as a drag and snaps to the right edge. A smaller movement only restores
                // the scale.
                if (abs(downX -x) > touchSlop || abs(downY -y) > touchSlop){
                    slideBack(view)
                }
                scaleView(view, false)
                return true
            }

        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Keep the parent from intercepting the drag
        if (ev?.action ==  MotionEvent.ACTION_DOWN){
            // The request is made after the parent has already seen this down event, so it stays
            // in force for the rest of the gesture.
            requestDisallowInterceptTouchEvent(true)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Stores the new left offset within the parent for slideBack.
        this.left = left
    }

    @SuppressLint("SetTextI18n")
    fun setData(jobNotice: JobNotice?) {
        // A null notice counts as status 0, so it is hidden too. The banner shows only when status
        // is exactly 1 and the tip is non-empty.
        if (TextUtils.isEmpty(jobNotice?.tip) || jobNotice?.status ?: 0 != 1) {
            gone()
        } else {
            visible()
            binding.tvTips.text = jobNotice?.tip
            // The listener captures this notice, and each visible setData call replaces it with
            // the latest one.
            setOnClickListener {
                SchemeUtils.openPage(jobNotice?.param, context)
            }
        }
    }

}
