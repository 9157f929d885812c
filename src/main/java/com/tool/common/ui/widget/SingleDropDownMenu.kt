/*
 * Builds a dropdown panel as a vertical stack: a thin grey divider on top and a full-size
 * container below it. setDropDownMenu fills the container with a translucent mask at index 0 and a
 * popup holder at index 1, and leaves both hidden. switchMenu opens or closes the menu, and so
 * does a tap on the mask. Both paths swap the visibility of the mask and the holder, attach
 * matching in or out animations, and update the single expanded flag that isShowing reports.
 * setDropDownMenu has to run before switchMenu, because until then the mask and holder are not in
 * the container and nothing appears.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.xuexiang.xui.utils.DensityUtils

/**
 * 功能　: 单级菜单下拉栏
 */
class SingleDropDownMenu : LinearLayout {

    /**
     * The first access happens in the constructor, which sizes this container and adds it as the
     * second child, so it fills the space under the divider.
     */
    private val mContainerView: FrameLayout by lazy { FrameLayout(context) }
    /**
     * Holds the caller's popup view at child index 0, where switchMenu looks for it.
     */
    private val mPopupMenuViews: FrameLayout by lazy { FrameLayout(context) }
    private val mMaskView: View by lazy { View(context) }

    /**
     * The only open or closed state; closeMenu and switchMenu branch on it and keep it in step
     * with what is visible.
     */
    private var expanded = false

    /**
     * The popup holder's height as a fraction of the display height, e.g. a 2000 px display gives
     * 1400 px.
     */
    private val heightRatio = 0.7f

    /**
     * Both constructors run the same setup, so a change to the divider or container must be made
     * in each.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        val view = View(context)
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(0.5f))
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        // Index 0 puts the divider above the container at index 1 in this vertical layout.
        addView(view, 0)
        mContainerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(mContainerView, 1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val view = View(context)
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(0.5f))
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        addView(view, 0)
        mContainerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(mContainerView, 1)
    }

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        // Does nothing when the menu is already closed, so extra calls (for example from a mask
        // tap) do not replay the out animations.
        if (expanded) {
            mPopupMenuViews.visibility = GONE
            mPopupMenuViews.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_out)
            mMaskView.visibility = GONE
            mMaskView.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_out)
            expanded = false
        }
    }

    val isShowing: Boolean
        get() = expanded


    /**
     * 设置下拉菜单
     *
     * @param popupView 下拉菜单的视图
     */
    fun setDropDownMenu(popupView: View) {
        // ---- 遮罩部分 ----
        mMaskView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mMaskView.setBackgroundColor(Color.parseColor("#8c000000")) //半透明
        // A tap anywhere on the dimmed area outside the popup closes the menu.
        mMaskView.setOnClickListener { view: View ->
            closeMenu()
        }
        // The mask goes at index 0 so the popup holder added at index 1 is drawn over it.
        mContainerView.addView(mMaskView, 0)
        mMaskView.visibility = GONE

        // ---- 展开菜单部分 ----
        mPopupMenuViews.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (DensityUtils.getDisplayHeight(context, true) * heightRatio).toInt()
        )
        mPopupMenuViews.visibility = GONE
        mContainerView.addView(mPopupMenuViews, 1)
        // The popup fills the holder's width and wraps its own height inside the fixed-height
        // holder.
        popupView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupMenuViews.addView(popupView, 0)
    }


    /**
     * 切换菜单
     */
    fun switchMenu() {
        if (expanded) {
            closeMenu()
        } else {
            mPopupMenuViews.visibility = VISIBLE
            mPopupMenuViews.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_in)
            mMaskView.visibility = VISIBLE
            mMaskView.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_in)
            // This is the popupView added by setDropDownMenu; the safe call avoids a crash if
            // nothing was set.
            val diatance = mPopupMenuViews.getChildAt(0)
            diatance?.visibility = VISIBLE
            expanded = true
        }
    }
}
