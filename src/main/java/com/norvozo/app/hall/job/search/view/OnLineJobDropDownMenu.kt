/*
 * A two-tab drop-down filter bar that stacks a tab strip, a thin divider and a content area
 * holding a dimming mask under a popup container whose children match the tabs by index.
 * setDropDownMenu must run before any tab is tapped, because toggleTab dereferences the mask and
 * popup container it creates. Tapping a tab shows its popup child and hides the others; tapping
 * the same tab again or the mask closes the menu. selectedIndex records the open tab and is -1
 * when closed. Counts stored by updateSelectCount appear only when updateMenuText next runs for
 * that tab.
 */
package com.norvozo.app.hall.job.search.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.DensityUtils

class OnLineJobDropDownMenu : LinearLayout {
    private val tabBar = LinearLayout(context)

    private val contentContainer = FrameLayout(context)

    private var popupContainer: FrameLayout? = null

    private var maskView: View? = null

    /**
     * Called with the index of the tab that was open, before selectedIndex is reset to -1.
     */
    var closeAction: Action1<Int>? = null

    /**
     * Runs when a tab is tapped while the menu is closed, ahead of the delayed open.
     */
    var showAction: Action0? = null

    private var selectedIndex = -1

    /**
     * The popup height is this fraction of the display height; a 2000 px display gives a 1400 px
     * popup.
     */
    private val popupHeightRatio = 0.7F

    /**
     * The size of this list sets how many tabs are built. Index i here, in tabCounts, in the tab
     * strip and in the popup container all refer to the same tab.
     */
    private val tabTitles = arrayListOf("职位性质", "学历要求")

    /**
     * Per-tab selection counts, clamped to zero or more, that are shown as a suffix on each tab
     * label.
     */
    private val tabCounts = arrayListOf(0,0)

    val mTabMenuView: LinearLayout
        get() = tabBar

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        this.orientation = VERTICAL
        //添加顶部可选tab
        tabBar.setPadding(0, DisplayUtil.dip2px(4F), 0, DisplayUtil.dip2px(4F))
        tabBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tabBar.orientation = HORIZONTAL
        tabBar.layoutParams = params
        // Child order is fixed: tab strip at 0, divider at 1, content area at 2.
        this.addView(tabBar, 0)

        val dividerHeight = DisplayUtil.dip2px(0.5F)
        val divider = View(context)
        divider.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFEEEEEE))
        this.addView(divider, 1)

        //内容
        contentContainer.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        this.addView(contentContainer, 2)
    }

    private fun addTab(tabTexts: List<String>, index: Int) {
        //tab 标题
        val tab = MenuItemView(context)
        tab.setData(tabTexts.get(index))
        tab.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
        // When the menu is closed, showAction runs first and the tab opens 200 ms later on the UI
        // thread. When the menu is already open, switching happens at once.
        tab.setOnClickListener {
            if (!isShowing) {
                showAction?.call()
                AppUtil.runOnUiThreadDelayed({
                    toggleTab(tab)
                }, 200)
            } else {
                toggleTab(tab)
            }
        }
        tabBar.addView(tab)
    }

    private fun onMaskClick(v: View) {
        closeMenu()
    }

    private fun toggleTab(target: View) {
        val childCount = tabBar.childCount

        // Every tab is visited. The tapped tab opens or closes, and each other tab is redrawn
        // unhighlighted with its popup child hidden.
        for (i in 0..<childCount) {
            val tab = tabBar.getChildAt(i)

            if (target == tab) {
                if (selectedIndex == i) {
                    closeMenu()
                } else {
                    // Only the first open animates the container and mask in. Switching between
                    // tabs just swaps the visible child.
                    if (selectedIndex == -1) {
                        popupContainer!!.visibility = VISIBLE
                        popupContainer!!.animation =
                            AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_in)
                        maskView!!.visibility = VISIBLE
                        maskView!!.animation =
                            AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_in)
                        val chide = popupContainer!!.getChildAt(i)
                        // A missing child, when fewer popup views than tabs were given, is
                        // skipped, so that tab shows an empty popup.
                        if (chide != null) {
                            chide.visibility = VISIBLE
                        }
                    } else {
                        val chide = popupContainer!!.getChildAt(i)
                        if (chide != null) {
                            chide.visibility = VISIBLE
                        }
                    }
                    selectedIndex = i
                    updateMenuText(i, true)

                }
            } else {
                updateMenuText(i)
                val chide = popupContainer!!.getChildAt(i)
                if (chide != null) {
                    chide.visibility = GONE
                }
            }
        }
    }

    fun closeMenu() {
        // Does nothing while closed, so repeated calls have no further effect.
        if (selectedIndex != -1) {
            updateMenuText(selectedIndex, false)

            popupContainer!!.visibility = GONE
            popupContainer!!.animation =
                AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_out)
            maskView!!.visibility = GONE
            maskView!!.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_out)
            // The old index is passed before it is cleared on the next line.
            closeAction?.call(selectedIndex)
            selectedIndex = -1
        }
    }

    val isShowing: Boolean get() = selectedIndex != -1

    /**
     * 设置对应的多个menu
     *
     * @param popupViews Menu对应的View, 长度应与tabTitles相同
     */
    fun setDropDownMenu(popupViews: List<View>) {

        //初始化tab
        val len = tabTitles.size
        // Tabs are added in title order, so tab i pairs with popup child i.
        for (i in 0..<len) {
            addTab(tabTitles, i)
        }

        //添加半透明的mask
        maskView = View(context)
        maskView!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        maskView!!.setBackgroundColor(Color.parseColor("#8c000000"))
        maskView!!.setOnClickListener { v -> this@OnLineJobDropDownMenu.onMaskClick(v) }
        // The mask sits at index 0 and the popup at index 1, so the popup draws above the mask.
        contentContainer.addView(maskView, 0)
        maskView!!.visibility = GONE

        //menu对应的布局
        popupContainer = FrameLayout(context)
        popupContainer!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (DensityUtils.getDisplayHeight(context, true) * popupHeightRatio).toInt()
        )
        popupContainer!!.visibility = GONE
        contentContainer.addView(popupContainer, 1)

        //添加具体tab 显示
        for (i in 0..<popupViews.size) {
            val popupView = popupViews.get(i)
            popupView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Children are only added here; toggleTab sets their visibility when a tab opens.
            popupContainer!!.addView(popupView, i)
        }
    }

    /**
     * 更新menu文本并处理勾选状态
     *
     * @param tabIndex 菜单索引
     */
    fun updateMenuText(tabIndex: Int, selected: Boolean = false) {
        // Out-of-range indexes are ignored, including -1.
        if (tabIndex < 0 || tabIndex >= tabTitles.size) {
            return
        }
        // The cast gives null for a child that is not a MenuItemView, and the label is then left
        // unchanged.
        val tab = tabBar.getChildAt(tabIndex) as? MenuItemView
        if (tab != null) {
            val selectCount = tabCounts[tabIndex]
            tab.updateCount(selected, selectCount)
        }
    }

    /**
     * 更新tab 选中数
     */
    fun updateSelectCount(tabIndex: Int, selectCount: Int) {
        if (tabIndex < 0 || tabIndex >= tabTitles.size) {
            return
        }
        // Negative counts are stored as 0, so -3 becomes 0. The label is not refreshed here, only
        // on the next updateMenuText for that tab.
        tabCounts[tabIndex] = if (selectCount < 0) 0 else selectCount
    }
}
