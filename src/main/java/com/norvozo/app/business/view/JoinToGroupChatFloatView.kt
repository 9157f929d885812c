/*
 * A draggable floating entry that switches between an expanded state, showing the label panel, and
 * a collapsed state, showing only the arrow. setCollaspe and setExpand change both views'
 * visibility and the collaspe flag together, so getIsCollaspe matches what is on screen after
 * either call. Dragging goes through SlidingTouchHelper. onDown caches the view and parent sizes,
 * and onMove then repositions the view inside those bounds while stopping ancestors from
 * intercepting the gesture.
 */
package com.norvozo.app.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.app.R
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.SlidingTouchHelper

class JoinToGroupChatFloatView : FrameLayout {

    var view: View? = null

    var tv_label: TextView? = null

    var cl_content: ConstraintLayout? = null

    var iv_arrow: ImageView? = null

    /**
     * False at first, true after setCollaspe and false again after setExpand; no other code here
     * changes it.
     */
    private var collaspe: Boolean = false

    /**
     * Starts true and changes only through setEnableExpand; callers read it back with
     * getIsEnableExpand.
     */
    private var isEnableExpand = true

    constructor(context: Context) : super(context) {
        initViews()
        initTouchListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
        initTouchListener()
    }

    private fun initViews() {
        view = FrameLayout.inflate(context, R.layout.view_join_to_group_chat, this)
        tv_label = view?.findViewById(R.id.tv_label)
        cl_content = view?.findViewById(R.id.cl_content)
        iv_arrow = view?.findViewById(R.id.iv_arrow)
    }

    fun getIsCollaspe(): Boolean = collaspe

    fun getIsEnableExpand(): Boolean = isEnableExpand

    fun setEnableExpand(isEnableExpandOrCollaspe: Boolean) {
        isEnableExpand = isEnableExpandOrCollaspe
    }

    fun setCollaspe() {
        visible(iv_arrow)
        gone(cl_content)
        collaspe = true
    }

    fun setExpand() {
        gone(iv_arrow)
        visible(cl_content)
        collaspe = false
    }

    fun setLabelContent(content: String) {
        tv_label?.text = content
    }

    private fun initTouchListener() {
        SlidingTouchHelper.setOnTouchListener(this,
            object : SlidingTouchHelper.OnTouchUtilsListener {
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
                    // Sizes are captured once per gesture, so every onMove in that gesture clamps
                    // against the same bounds; a parent that is not a View gives 0.
                    viewWidth = view.width
                    viewHeight = view.height
                    parentWidth = view.parent?.let {
                        if (it is View) return@let it.width
                        0
                    } ?: 0
                    parentHeight = view.parent?.let {
                        if (it is View) return@let it.height
                        0
                    } ?: 0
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
                    // A move reported with direction 1 is consumed without repositioning the view.
                    if (direction == 1) {
                        return true
                    }
                    // 横向只处理正方向的偏移，位置限制在父布局范围内
                    if (dx>0) {
                        view.x = Math.min(Math.max(0f, view.x + dx), (parentWidth - viewWidth).toFloat())
                    }
                        // Vertical movement is clamped in both directions: with parentHeight 1000,
                        // viewHeight 200, y 750 and dy 100, y + dy = 850 becomes min(850, 800) =
                        // 800.
                        view.y = Math.min(Math.max(0f, view.y + dy), (parentHeight - viewHeight).toFloat())
                        // Asks this view's parent chain not to intercept the rest of the gesture,
                        // so a scrolling ancestor does not take over the drag.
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
                    // Release adds no behavior, and the view stays wherever the last move left it.
                    return true
                }
            })
    }
}
