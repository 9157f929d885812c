/*
 * A floating play/pause button that the user can drag inside its parent. Each press shrinks it
 * slightly, and a drag longer than the touch slop snaps it toward the nearer side when released.
 * Visibility depends on two flags. setVoiceData sets hasVoiceContent and can only hide the view.
 * setVisible and showPlay do nothing until oncePlay has set played. So setVisible(true) shows the
 * button only after both oncePlay and a setVoiceData call with usable content.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.norvozo.app.R
import com.norvozo.app.databinding.JobSubscribeBroadcastViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.JobSubscribeBaseList
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.SlidingTouchHelper
import kotlin.math.abs

/**
 * 自定义语音订阅播报浮动按钮
 * 支持拖拽功能，可在屏幕内自由拖动
 */
class JobSubscribeBroadcastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: JobSubscribeBroadcastViewBinding
    private var played = false
    /**
     * Horizontal offset used by animateToEdge, fixed once in initViews as screen width minus 78dp.
     * For example, a 1080px screen at density 3 gives 1080 - 234 = 846.
     */
    private var edgeOffset = 0f
    private var touchSlop = 0
    private var hasVoiceContent = false

    init {
        // With attachToParent set to true, the inflated layout is added as this FrameLayout's
        // child.
        binding = JobSubscribeBroadcastViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupTouchListener()
    }

    private fun initViews() {
        binding.root.visible()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        edgeOffset = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(78f)).toFloat()
    }

    private fun setupTouchListener() {
        SlidingTouchHelper.setOnTouchListener(this, object : SlidingTouchHelper.OnTouchUtilsListener {

            private var containerWidth = 0
            private var containerHeight = 0
            private var viewWidth = 0
            private var viewHeight = 0
            private var downX = 0
            private var downY = 0

            // The container and view sizes are read again on every press, so the clamp in onMove
            // uses the current layout.
            override fun onDown(v: View, viewX: Int, viewY: Int, event: MotionEvent?): Boolean {
                downX = viewX
                downY = viewY
                viewWidth = v.width
                viewHeight = v.height
                val parentView = v.parent as? View
                containerWidth = parentView?.width ?: 0
                containerHeight = parentView?.height ?: 0
                animateScale(v, true)
                return true
            }

            override fun onMove(
                v: View,
                dir: Int,
                dragMarginX: Int,
                dragMarginY: Int,
                dx: Int,
                dy: Int,
                viewX: Int,
                viewY: Int,
                event: MotionEvent?
            ): Boolean {
                // Clamps x between 0 and containerWidth - viewWidth. For example, container 1080,
                // view 200 and current x 950 with dx 50 give min(1000, 880) = 880.
                v.x = minOf(maxOf(0f, v.x + dx), (containerWidth - viewWidth).toFloat())
                v.y = minOf(maxOf(0f, v.y + dy), (containerHeight - viewHeight).toFloat())
                return true
            }

            override fun onStop(
                v: View,
                dir: Int,
                viewX: Int,
                viewY: Int,
                velocityX: Int,
                velocityY: Int,
                contractX: Int,
                contractY: Int,
                event: MotionEvent?
            ): Boolean {
                // A release within the touch slop on both axes counts as a tap, so the button is
                // only un-pressed and does not snap.
                if (abs(downX - viewX) > touchSlop || abs(downY - viewY) > touchSlop) {
                    animateToEdge(v)
                }
                animateScale(v, false)
                return true
            }

            private fun animateToEdge(v: View) {
                // The side is chosen by the view's centre. For example, container 1080, view 200
                // and x 500 give centre 600 > 540, so it goes to the right-hand target
                // containerWidth - viewWidth - edgeOffset.
                val targetX = if (v.x + viewWidth / 2f > containerWidth / 2f) {
                    containerWidth - viewWidth - edgeOffset
                } else {
                    -edgeOffset
                }
                // This animates translationX, not x, so where the view lands also depends on its
                // layout left position.
                v.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .translationX(targetX)
                    .setDuration(100)
                    .withEndAction {
                        onSettled()
                    }.start()
            }

            private fun onSettled() {

            }

            private fun animateScale(v: View, state: Boolean) {
                // Shrinks to 92% on press and returns to full size on release, each over 100 ms.
                v.animate().setDuration(100).scaleX(if (state) 0.92f else 1f)
                    .scaleY(if (state) 0.92f else 1f).start()
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Sent on each new gesture so that scrolling ancestors do not take the drag away from
            // this view.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun oncePlay() {
        played = true
    }

    fun setVisible(visible: Boolean) {
        // Before oncePlay, visibility requests are ignored in both directions.
        if (!played) return
        if (!visible) {
            this.gone()
            return
        }
        // Shows the view only if the last setVoiceData found content. Otherwise the view keeps its
        // current visibility.
        if (hasVoiceContent) {
            this.visible()
        }
    }

    /**
     * 根据订阅数据决定浮动按钮是否可显示
     */
    fun setVoiceData(data: JobSubscribeBaseList?, morePage: Boolean = false) {
        // Usable content needs is_subscribe to be exactly true, plus either a non-empty
        // content_url or morePage. For example, a subscribed list with no content URL counts only
        // when morePage is true. Null data always gives false.
        hasVoiceContent =
            data?.is_subscribe == true && (!data.ads_list_by_alias?.content_url.isNullOrEmpty() || morePage)
        if (!hasVoiceContent) {
            gone()
        }
    }

    fun showPlay(play: Boolean) {
        // Before oncePlay, the icon keeps whatever the layout sets.
        if (!played) return
        if (play) {
            binding.ivPlay.setImageResource(R.drawable.gp_voice_float_pause)
        } else {
            binding.ivPlay.setImageResource(R.drawable.gp_voice_float_play)
        }
    }
}
