/*
 * A filter bar whose vertical layout holds a row of four equal-width tabs, a thin divider, and a
 * content area where popup panels sit above a dimming mask. setDropDownMenu must run before any
 * tab click or closeMenu call, because it creates maskView and popupContainer, which toggleTab and
 * closeMenu use through !!. The popup view at index i belongs to tab i, and selectedIndex holds
 * the open tab, or -1 when the menu is closed. The tab at index 3 opens no popup and only calls
 * moreClickAction. Counts stored by updateSelectCount are shown by updateMenuText.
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
import com.norvozo.app.R
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.DensityUtils
import kotlin.math.max

class JobSearchDropDownMenu : LinearLayout {
    /** 底部容器，包含popupMenuViews，maskView  */
    private var contentView: FrameLayout


    /** 弹出菜单父布局  */
    private var popupContainer: FrameLayout? = null

    /** 遮罩半透明View，点击可关闭DropDownMenu  */
    private var maskView: View? = null

    /** tabMenuView里面选中的tab位置，-1表示未选中  */
    private var selectedIndex = -1

    /** 弹出菜单高度比例  */
    private val popupHeightRatio = 0.7f

    /**
     * Its children are MenuItemViews in tabTitles order, so a child's index equals its tab index.
     */
    val mTabMenuView: LinearLayout

    /**
     * 当前是否显示
     */
    val isShowing: Boolean
        get() = selectedIndex != -1

    private val tabTitles: List<String> = arrayListOf("学历", "经验", "薪资", "更多")
    var moreClickAction: Action0? = null
    var closeAction: Action1<Int>? = null
    /**
     * Holds one count per title and always keeps four entries. updateSelectCount writes them and
     * updateMenuText reads them.
     */
    private val conditionCounts: MutableList<Int> = arrayListOf(0, 0, 0, 0)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        mTabMenuView = LinearLayout(context)
        var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTabMenuView.orientation = HORIZONTAL
        mTabMenuView.layoutParams = params
        // The explicit indices fix the order inside this layout: tab row, then divider, then
        // content area.
        addView(mTabMenuView, 0)
        val view = View(getContext())
        val lineHeight = DisplayUtil.dip2px(0.5f).toFloat()
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        addView(view, 1)
        contentView = FrameLayout(context)
        val params2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView.layoutParams = params2
        addView(contentView, 2)
    }

    /**
     * Used when the view is inflated from XML. It builds the same three children as the other
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        mTabMenuView = LinearLayout(context)
        var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTabMenuView.orientation = HORIZONTAL
        mTabMenuView.layoutParams = params
        addView(mTabMenuView, 0)
        val view = View(getContext())

        val lineHeight = DisplayUtil.dip2px(0.5f).toFloat()
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        addView(view, 1)
        contentView = FrameLayout(context)
        val params2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView.layoutParams = params2
        addView(contentView, 2)
    }

    private fun addTabMenuItem(tabTexts: List<String>, index: Int) {
        val context = context
        val menuItemView = MenuItemView(context)
        menuItemView.setData(tabTexts[index])
        // A width of 0 with weight 1 gives every tab an equal share, so the four tabs each take a
        // quarter of the row.
        menuItemView.layoutParams = LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
        )
        menuItemView.setOnClickListener {
            onTabClick(index, menuItemView, it)
        }
        mTabMenuView.addView(menuItemView)
    }

    private fun onTabClick(i: Int, menuItemView: MenuItemView, view: View) {
        // 点击“更多”的时候，回调
        if (i == 3) {
            moreClickAction?.call()
        } else {
            toggleTab(menuItemView)
        }
    }

    private fun onMaskClick(it: View) {
        closeMenu()
    }

    /**
     * 切换菜单
     *
     */
    private fun toggleTab(target: View) {
        // The loop visits every tab. The clicked tab is opened or closed, and every other tab has
        // its text reset and its popup hidden. For example, with tab 0 open, clicking tab 1 hides
        // popup 0 at i=0, then at i=1 shows popup 1 without animation and sets selectedIndex to 1.
        val size = mTabMenuView.childCount
        for (i in 0 until size) {
            if (target === mTabMenuView.getChildAt(i)) {
                if (selectedIndex == i) {
                    // 关闭当前
                    closeMenu()
                } else {
                    // Only a change from closed to open animates the container and the mask.
                    // Moving between tabs just swaps which child is visible.
                    if (selectedIndex == -1) {
                        // 关闭->打开 整个列表-带动画
                        popupContainer!!.visibility = VISIBLE
                        popupContainer!!.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_in)
                        maskView!!.visibility = VISIBLE
                        maskView!!.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_in)
                        // The safe call lets tabs with no matching popup view open an empty
                        // container.
                        popupContainer!!.getChildAt(i)?.visibility = VISIBLE
                    } else {
                        // 切换Tab-无动画
                        popupContainer!!.getChildAt(i)?.visibility = VISIBLE
                    }
                    selectedIndex = i
                    updateMenuText(i, true)
                }
            } else {
                updateMenuText(i, false)
                popupContainer!!.getChildAt(i)?.visibility = GONE
            }
        }
    }

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        // Does nothing while the menu is closed. closeAction receives the index of the tab being
        // closed before selectedIndex is reset to -1.
        if (selectedIndex != -1) {
            updateMenuText(selectedIndex, false)
            popupContainer!!.visibility = GONE
            popupContainer!!.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_out)
            maskView!!.visibility = GONE
            maskView!!.animation = AnimationUtils.loadAnimation(context, R.anim.job_ddm_mask_out)
            closeAction?.call(selectedIndex)
            selectedIndex = -1
        }
    }

    fun setDropDownMenu(
        popupViews: List<View>
    ) {
        // Builds one tab per entry in tabTitles, whatever the size of popupViews.
        val tabCount = tabTitles.size
        for (i in 0 until tabCount) {
            addTabMenuItem(tabTitles, i)
        }

        // init maskView
        maskView = View(context)
        maskView?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        maskView?.setBackgroundColor(Color.parseColor("#8c000000"))
        maskView?.setOnClickListener { onMaskClick(it) }
        // The mask is added at index 0 and the container at index 1, so popups draw above the
        // mask.
        contentView.addView(maskView, 0)
        maskView?.visibility = GONE

        // init popupMenuViews
        popupContainer = FrameLayout(context)
        popupContainer?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DensityUtils.getDisplayHeight(context, true) * popupHeightRatio).toInt()
        )
        popupContainer?.visibility = GONE
        contentView.addView(popupContainer, 1)

        //init popupMenuViews
        for (i in popupViews.indices) {
            popupViews[i].layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each popup view is added at its own index, which keeps popup order matched to tab
            // order for getChildAt(i).
            popupContainer?.addView(popupViews[i],i)
        }
    }

    /**
     * Indices outside 0..3 are ignored. Otherwise the tab receives the selected flag together with
     * its stored count.
     */
    fun updateMenuText(tabIndex: Int, selected: Boolean = false) {
        if (tabIndex < 0 || tabIndex >= tabTitles.size) return
        val child = mTabMenuView.getChildAt(tabIndex)
        val tab = child as? MenuItemView
        tab?.updateCount(selected, conditionCounts[tabIndex])
    }

    fun updateSelectCount(tabIndex: Int, selectCount: Int) {
        if (tabIndex < 0 || tabIndex >= tabTitles.size) return
        // Negative counts are stored as 0, so -2 becomes 0. Nothing is redrawn here; the new count
        // appears on the next updateMenuText call for that tab.
        conditionCounts[tabIndex] = max(0, selectCount)
    }

}
