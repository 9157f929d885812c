/*
 * A draggable floating button that opens the add-dynamic choice dialog when tapped. A tap first
 * requires an Activity context. When isGeekRole is true the dialog opens at once without the live
 * option. Otherwise a loading dialog covers a live-permission check, and its result decides
 * whether the live option is offered. SlidingTouchHelper callbacks drive dragging: the view
 * shrinks while pressed, follows the finger inside its parent's bounds, and after a drag beyond
 * the touch slop slides horizontally to the nearer side edge.
 */
package com.tool.common.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.tool.common.R
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.util.DialogUtils
import com.tool.common.util.SlidingTouchHelper
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Func0
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

class DynamicAddButtonView : FrameLayout {
    private var contentView: View? = null
    /**
     * The view's left in its parent, read once after layout. animateBack subtracts it, so the snap
     * lands at an absolute x of 0 or rootWidth - viewWidth.
     */
    private var startX = 0
    /**
     * Platform touch slop in pixels. onStop compares the drag distance against it to decide
     * whether to snap.
     */
    private var touchSlop = 0

    /**
     * Created on the first showLoading call and reused after that.
     */
    private var loadingDialog: MiniLoadingDialog? = null

    /**
     * 实时获取到 跳转添加动态页的参数
     */
    var jumpParamSupplier: Func0<JumpToDynamicAddParam>? = null

    /**
     * 添加动态页的来源
     */
    var dynamicAddPageFrom = 99

    constructor(context: Context) : super(context) {
        initView()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initListeners()
    }

    /**
     * Inflates the layout into this view. Reading left is posted because the view has no position
     * until it has been laid out.
     */
    private fun initView() {
        contentView = inflate(context, R.layout.dynamic_layout_add_button_view, this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // 获取x坐标
        post { startX = this@DynamicAddButtonView.left }
    }

    private fun initListeners() {
        // showAddChoiceDialog casts context to Activity, so a click with any other context stops
        // before reaching it.
        setOnClickListener { view: View? ->
            if (context !is Activity) {
                return@setOnClickListener
            }
            if (UserDataManager.ins.isGeekRole) {
                showAddChoiceDialog(false)
            } else {
                // The loading dialog stays up until checkLiveAuth answers. Both the result
                // callback and the failure callback dismiss it.
                showLoading("加载中...")
                val liveRouterService = LiveRouterService.getService()
                // With no live service the dialog still opens, only without the live option.
                if (liveRouterService == null) {
                    dismissLoading()
                    showAddChoiceDialog(false)
                    return@setOnClickListener
                }
                liveRouterService.checkLiveAuth(
                    Action1 { o: Boolean? ->
                        dismissLoading()
                        // A null result counts as no live permission, because only a true result
                        // enables the option.
                        showAddChoiceDialog(o == true)
                    }
                ) {
                    // Failure callback: the dialog opens without the live option.
                    showAddChoiceDialog(false)
                    dismissLoading()
                }
            }
        }

        SlidingTouchHelper.setOnTouchListener(this, object : SlidingTouchHelper.OnTouchUtilsListener {
            // Parent and view sizes are captured again on every press, so onMove clamps against
            // the current layout.
            private var rootWidth = 0
            private var rootHeight = 0
            private var viewWidth = 0
            private var viewHeight = 0
            private var downX = 0
            private var downY = 0
            override fun onDown(view: View, x: Int, y: Int, event: MotionEvent?): Boolean {
                downX = x
                downY = y
                viewWidth = view.width
                viewHeight = view.height
                val parentView = view.parent as? View
                rootWidth = parentView?.width ?: 0
                rootHeight = parentView?.height ?: 0
                // Shrinks the view as feedback on press; onStop restores it.
                animateScale(view, true)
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
                // 限制在父布局范围内
                view.x = Math.min(Math.max(0f, view.x + dx),(rootWidth - viewWidth).toFloat())
                // The clamp keeps each axis between 0 and parent size minus view size. For
                // example, with a parent 1920 tall and a view 160 tall, y stays in 0..1760, so a
                // drag toward -30 stops at 0. After clamping, the parent is asked not to
                // intercept, so a scrolling ancestor cannot take over the drag.
                view.y = Math.min(Math.max(0f, view.y + dy),(rootHeight - viewHeight).toFloat())

                // 告诉顶层父布局忽略自身的拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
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
                //移动超出最小移动距离,则贴边，自动滚到最近的侧边；否则是点击事件
                if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                    // Only movement past touchSlop on either axis snaps. With a slop of 24 px, a
                    // 10 px wobble leaves the view where it is.
                    animateBack(view)
                }
                // The scale returns to full size on every release, whether it was a drag or a tap.
                animateScale(view, false)
                return true
            }

            // Picks the side by the view's centre. With rootWidth 1080, viewWidth 160, startX 900
            // and x 700, the centre is 780, which is past 540, so translationX = 1080 - 160 - 900
            // = 20 and the view ends at 920 on the right edge. A centre left of 540 gives
            // translationX -900, which puts it at x 0.
            private fun animateBack(view: View) {
                Log.d("====", "======" + view.x + "======viewWidth：" + viewWidth + "=========rootViewWidth：" + rootWidth + "=====startX：" + startX)
                view.animate().setInterpolator(DecelerateInterpolator())
                    .translationX(
                        if (view.x + (viewWidth / 2f) > rootWidth / 2f) {
                            (rootWidth - viewWidth - startX).toFloat()
                        } else {
                            (0 - startX).toFloat()
                        }
                    ).setDuration(100)
                    .withEndAction { onAnimationEnd() }
                    .start()
            }

            private fun onAnimationEnd() {

            }

            // Animates to 0.92 on press and back to 1.0 on release, 100 ms each way.
            private fun animateScale(view: View, isDown: Boolean) {
                val longScale = 0.92f
                val scaleTarget = if (isDown) longScale else 1.0f
                view.animate().scaleX(scaleTarget).scaleY(scaleTarget).setDuration(100).start()
            }
        })
    }

    /**
     * The jump params are read from the supplier at the moment the dialog opens, so they reflect
     * current state. A null supplier passes null, and a missing dynamic router service means no
     * dialog.
     */
    private fun showAddChoiceDialog(isShowAddLive: Boolean) {
        DynamicRouterService.getDynamicRouterService()?.showDynamicAddChoiceDialog(
            (context as Activity), dynamicAddPageFrom, isShowAddLive, jumpParamSupplier?.call()
        )
    }

    /**
     * Later calls keep the same dialog and only replace its message.
     */
    private fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = MiniLoadingDialog(context, R.style.LoadingDialog, msg)
            loadingDialog?.setCancelable(true)
        } else {
            loadingDialog?.updateMessage(msg)
        }
        DialogUtils.safeShow(loadingDialog)
    }

    /**
     * Dismisses only while the dialog reports it is loading, so with no dialog or an already
     * closed one this does nothing.
     */
    private fun dismissLoading() {
        if (loadingDialog?.isLoading == true) {
            DialogUtils.safeDismiss(loadingDialog)
        }
    }
}
