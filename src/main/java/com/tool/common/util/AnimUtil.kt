/*
 * Starts short view animations: a shake loaded from a resource, fades, scale pulses and a combined
 * slide-and-fade. Each method builds a new AnimatorSet of ObjectAnimators on alpha, scaleX/scaleY
 * or translationY and starts it at once. Only the show/hide overload of setScale returns its set
 * to the caller. The show/hide variants call visible() when the set starts and gone() when it
 * ends. The view is therefore shown before it fades or grows in, and it is removed only once it
 * has faded or shrunk out.
 */
package com.tool.common.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.tool.common.R
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

class AnimUtil {
    companion object {
        fun playShakeAnim(view:View,context :Context){
            // Uses the view-animation API with the shake_anim resource rather than an Animator, so
            // nothing here listens for its end.
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
        }

        fun setAlphaAndVisibility(view: View,setVisible:Boolean) {
            val animSet = AnimatorSet()
            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!setVisible) {
                        view.gone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    if (setVisible) {
                        view.visible()
                    }
                }

            })
            // The fade always starts from the opposite end, 0 for show and 1 for hide. A view
            // already part-way faded jumps to that value before animating.
            val alphaOa = if(setVisible){
                ObjectAnimator.ofFloat(view,"alpha",0f, 1f)
            }else{
                ObjectAnimator.ofFloat(view,"alpha",1f, 0f)
            }
            animSet.play(alphaOa)
            // The whole fade, in either direction, lasts 200 ms.
            animSet.duration = 200
            animSet.start()
        }

        //大到小动画
        fun setPauseButtonAnim(targetView: View?) {
            // A null view is ignored. Scale 2→1 and alpha 0→1 each last 100 ms, so the view pops
            // in at double size and settles to normal while fading in. visible() on start shows it
            // even if it was gone.
            if (targetView == null) return
            val scaleOAx = ObjectAnimator.ofFloat(targetView, "scaleX", 2f, 1f)
            val scaleOAy = ObjectAnimator.ofFloat(targetView, "scaleY", 2f, 1f)
            scaleOAx.duration = 100
            scaleOAy.duration = 100
            val alphaOa = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
            alphaOa.duration = 100

            val animSet = AnimatorSet()
            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    targetView.visible()
                }

            })
            // Chaining with() makes all three animators start together rather than one after
            // another.
            animSet.play(scaleOAx).with(scaleOAy).with(alphaOa)
            animSet.start()
        }


        // moves the view vertically while fading it, over playSeconds milliseconds
        fun setTranslateWithAlpha(targetView: View?, startY:Float,endY:Float, startAlpha:Float,endAlpha:Float,playSeconds:Long) {
            // A null view is ignored. Visibility is never changed here, so a gone view stays
            // unseen while its values animate.
            if (targetView == null) return
            val animSet = AnimatorSet()
            val translationOa = ObjectAnimator.ofFloat(targetView, "translationY", startY,endY)
            val alphaOa = ObjectAnimator.ofFloat(targetView, "alpha", startAlpha, endAlpha)
            // Translation and alpha run together under the set's duration and one
            // DecelerateInterpolator, so both slow down toward their end values at the same rate.
            animSet.play(translationOa).with(alphaOa)
            animSet.duration =playSeconds
            animSet.interpolator = DecelerateInterpolator()
            animSet.start()
        }

        //正常到大动画
        fun setScale(view: View) {
            val animSet = AnimatorSet()
            // The keyframes 1, 1.1, 1.2, 1.1, 1 split the 350 ms animation into four equal
            // fraction steps. This makes a pulse that peaks at 120% and ends at normal size.
            val scaleOAx = ObjectAnimator.ofFloat(
                view, "scaleX",
                *floatArrayOf(1f, 1.1f, 1.2f, 1.1f, 1f)
            )
            val scaleOAy = ObjectAnimator.ofFloat(
                view, "scaleY",
                *floatArrayOf(1f, 1.1f, 1.2f, 1.1f, 1f)
            )
            animSet.play(scaleOAx).with(scaleOAy)
            animSet.duration = 350
            animSet.start()
        }

        //动画放大或者 隐藏
        fun setScale(view: View,setVisible : Boolean,duration :Long): AnimatorSet {
            // Returns the already-started set so the caller can cancel it or attach more
            // listeners. Scale always starts from 0 on show and from 1 on hide, whatever the
            // view's current scale is. A hidden view keeps scale 0, and the next show grows it
            // back from 0.
            val animSet = AnimatorSet()
            animSet.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) { }

                override fun onAnimationEnd(animation: Animator) {
                    if(!setVisible){
                        view.gone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) { }

                override fun onAnimationStart(animation: Animator) {
                    if(setVisible){
                        view.visible()
                    }
                }
            })
            // The two branches differ only in direction, 0→1 when showing and 1→0 when hiding.
            // Both apply the same duration to the set.
            if(setVisible){
                val scaleOAx = ObjectAnimator.ofFloat(
                    view, "scaleX",
                    *floatArrayOf(0f,1f)
                )
                val scaleOAy = ObjectAnimator.ofFloat(
                    view, "scaleY",
                    *floatArrayOf(0f,1f)
                )
                animSet.play(scaleOAx).with(scaleOAy)
                animSet.duration = duration
                animSet.start()
            }else{
                val scaleOAx = ObjectAnimator.ofFloat(
                    view, "scaleX",
                    *floatArrayOf(1f, 0f)
                )
                val scaleOAy = ObjectAnimator.ofFloat(
                    view, "scaleY",
                    *floatArrayOf(1f, 0f)
                )
                animSet.play(scaleOAx).with(scaleOAy)
                animSet.duration = duration
                animSet.start()
            }
            return animSet
        }



        //正常到小动画然后大
        fun setScaleSmallAfterBig(view: View) {
            val animSet = AnimatorSet()
            // Dips to 70%, returns to normal, overshoots to 120%, then settles at 1, all within
            // 350 ms.
            val scaleOAx = ObjectAnimator.ofFloat(view, "scaleX", *floatArrayOf(1f,0.7f,1f, 1.2f,1f ))
            val scaleOAy = ObjectAnimator.ofFloat(view, "scaleY", *floatArrayOf(1f,0.7f,1f, 1.2f,1f ))
            animSet.play(scaleOAx).with(scaleOAy)
            animSet.duration = 350
            animSet.start()
        }

    }
}
