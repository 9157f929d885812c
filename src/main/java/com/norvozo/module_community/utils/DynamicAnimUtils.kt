/*
 * Runs the dynamic page's property animations as static helpers, each of which builds and starts a
 * fresh animator. doWidthAnim tweens a view's layout width and reports start and end through
 * optional runnables. setBigPraiseAnim pops a view in by scaling it, fades it out and then hides
 * it. setTranslateWithAlpha slides a view vertically while changing its opacity. No state is kept
 * between calls, so a new call does not cancel an earlier animator running on the same view.
 */
package com.norvozo.module_community.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

/**
 * Description: 动态页面的动画工具类
 *
 */
class DynamicAnimUtils {

    companion object {
        /**
         * Called on every frame. The value is an Int because the animator comes from
         * ValueAnimator.ofInt. requestLayout is needed because changing layoutParams alone does
         * not re-measure the view.
         */
        private fun updateWidth(view: View, animation: ValueAnimator) {
            val layoutParams = view.layoutParams
            layoutParams.width = animation.animatedValue as Int
            view.requestLayout()
        }

        /**
         * 转换widthAnim动画
         * @param view View
         * @param value Int
         * @param onAnimationStartRunnable Runnable?
         * @param onAnimationEndRunnable Runnable?
         */
        fun doWidthAnim(
            view: View,
            value: Int,
            onAnimationStartRunnable: Runnable?,
            onAnimationEndRunnable: Runnable?
        ) {
            // Starts from the current laid-out width, so a view with width 0 grows from 0. For
            // example, a width of 300 with a value of 120 shrinks over 200 ms.
            val anim = ValueAnimator.ofInt(view.width, value).setDuration(200)
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    onAnimationStartRunnable?.run()
                }

                // Android also calls onAnimationEnd after a cancel, so the end runnable runs in
                // that case too.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onAnimationEndRunnable?.run()
                }
            })
            anim.addUpdateListener {
                updateWidth(view, it)
            }
            anim.start()
        }

        fun setBigPraiseAnim(targetView: View?) {
            if (targetView == null) return
            // 持续500毫秒的缩放动画，将targetView的缩放值从0变为1再回到0.8
            val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 0f, 1f, 0.8f)
            val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 0f, 1f, 0.8f)
            scaleX.duration = 500
            scaleY.duration = 500

            // The fade starts at 500 ms, when the scaling ends, and lasts 200 ms, so the whole set
            // runs for 700 ms.
            val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
            alpha.duration = 200
            alpha.startDelay = 500

            // 创建一个AnimatorSet对象，并将scaleX、scaleY和alpha添加为同时播放的动画
            val animatorSet = AnimatorSet()
            // Start resets alpha to 1 and shows the view, because an earlier run ends with alpha 0
            // and the view gone.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    targetView.alpha = 1f
                    targetView.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    targetView.gone()
                }

                // Nothing extra happens on cancel; the onAnimationEnd call that follows still
                // hides the view.
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            animatorSet.play(scaleX).with(scaleY).with(alpha)

            // 启动AnimatorSet并开始动画
            animatorSet.start()
        }

        /**
         * 设置位移加透明度动画
         * @param targetView View?
         * @param startY Float
         * @param endY Float
         * @param startAlpha Float
         * @param endAlpha Float
         * @param playSeconds Long
         */
        fun setTranslateWithAlpha(
            targetView: View?,
            startY: Float,
            endY: Float,
            startAlpha: Float,
            endAlpha: Float,
            playSeconds: Long
        ) {
            // A null target is ignored.
            if (targetView == null) return
            val animatorSet = AnimatorSet()
            val translateY = ObjectAnimator.ofFloat(targetView, "translationY", startY, endY)//属性动画
            val animatorAlpha = ObjectAnimator.ofFloat(targetView, "alpha", startAlpha, endAlpha)
            animatorSet.play(translateY).with(animatorAlpha)//同时播放
            // The set's duration overrides both children's durations and is in milliseconds, so a
            // playSeconds of 300 runs for 0.3 s despite the name.
            animatorSet.duration = playSeconds
            // Movement and fade both slow down toward their end values.
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.start()
        }

    }

}
