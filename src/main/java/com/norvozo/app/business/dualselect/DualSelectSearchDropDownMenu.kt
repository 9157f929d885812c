/*
 * Builds a filter bar: a row of four tabs, a thin divider, and a popup area that holds a dim mask
 * under a content panel showing one caller-supplied view per tab. The tabs, mask and panel only
 * exist once setDropDownMenu has run. A tab tap goes through selectTab, which opens the panel,
 * switches its page or closes it. closeMenu hides everything and reports the closed index through
 * closeAction. selectedIndex is the shared state: it is -1 while closed and otherwise holds the
 * open tab's index, and isShowing and every refresh read it.
 */
package com.norvozo.app.business.dualselect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.DensityUtils

/**
 * 双选会筛选 DropDownMenu
 *
 * 结构：
 * - tabMenu：4 个 Tab（举办时间 / 类型 / 举办形式 / 状态）
 * - popupContainer：遮罩层（0）+ 内容层（1）
 */
class DualSelectSearchDropDownMenu : LinearLayout {

    // ================== 顶部 Tab 区 ==================
    /** 顶部 Tab 容器 */
    private val tabMenu: LinearLayout

    // ================== 弹出层部分 ==================
    /** 弹出层容器（遮罩 + 内容） */
    private val popupContainer: FrameLayout
    /** 遮罩层 */
    private var maskView: View? = null
    /** 内容层 */
    private var contentLayout: FrameLayout? = null

    // ================== 状态控制 ==================
    /** 当前选中的 Tab 下标（-1 表示未选中） */
    private var selectedIndex = -1

    /** 内容区高度占屏幕比例 */
    private val contentHeightRatio = 0.7f

    // ================== Tab 配置 ==================
    /** Tab 标题与顺序 */
    private val tabTexts = arrayListOf(
        "举办时间",
        "类型",
        "举办形式",
        "状态"
    )

    /** 每个菜单筛选条件数量 */
    private val conditionCounts = arrayListOf(0, 0, 0, 0)

    /**
     * 关闭回调，参数为关闭的菜单下标
     */
    var closeAction: Action1<Int>? = null

    /**
     * Both constructors run the init block below after the superclass constructor, so either path
     * builds the same three children.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // 垂直布局，总布局：Tab 区（顶部）→ 分割线 → 弹出层容器
        orientation = VERTICAL

        // 1. Tab 容器（顶部）
        tabMenu = LinearLayout(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tabMenu.orientation = HORIZONTAL
        tabMenu.layoutParams = params
        // The tab row sits at child index 0 and stays empty until setDropDownMenu adds the tabs.
        addView(tabMenu, 0)

        // 2. 分割线
        val view = View(context)
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DisplayUtil.dip2px(0.5f)
        )
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        addView(view, 1)

        // 3. Popup 容器，遮罩层和内容层通过 setDropDownMenu 加入
        popupContainer = FrameLayout(context)
        // This area fills the space below the divider and stays empty until setDropDownMenu adds
        // the mask and the panel.
        popupContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(popupContainer, 2)
    }

    /**
     * 添加一个顶部 Tab
     *
     * @param tabTexts 顶部的文本
     * @param i 顶部的文本集合遍历下标
     */
    private fun addTab(tabTexts: List<String>, i: Int) {
        val tab = DualSelectSearchMenuItemView(context)
        tab.setData(tabTexts[i])
        // Weight 1 on every tab lets the four tabs share the row's spare width equally.
        tab.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
        // Each click passes the tab view itself to selectTab, which matches it by identity against
        // tabMenu's children to find its index.
        tab.setOnClickListener { v -> selectTab(v) }
        tabMenu.addView(tab)
    }

    /**
     * Tab 选中逻辑（核心状态机）
     */
    private fun selectTab(target: View?) {
        // 遍历所有 Tab，被点到的tab会弹出，其他的都会收起
        val count = tabMenu.childCount

        // Each tab index is visited once. The clicked tab is opened or toggled closed, and every
        // other tab is shown unselected with its page hidden. Example: with tab 1 open, tapping
        // tab 2 sets selectedIndex to 2, shows page 2 and hides pages 0, 1 and 3 without replaying
        // the panel animation.
        for (i in 0 until count) {
            val tabView = tabMenu.getChildAt(i)

            // 当前 Tab 被点击
            if (target === tabView) {
                // 再次点击 同一个 Tab → 关闭菜单
                if (selectedIndex == i) {
                    // Tapping the open tab closes the menu and resets selectedIndex, so the
                    // remaining iterations only hide the other pages.
                    closeMenu()
                } else {
                    // 第一次展开菜单
                    if (selectedIndex == -1) {
                        // Only an open from the closed state shows the panel and mask with their
                        // enter animations.
                        contentLayout!!.visibility = VISIBLE
                        (contentLayout as View).animation =
                            AnimationUtils.loadAnimation(context, R.anim.job_ddm_menu_in)

                        maskView!!.visibility = VISIBLE
                        (maskView as View).animation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.job_ddm_mask_in
                        )

                        // getChildAt returns null when fewer popup views than tabs were supplied,
                        // so a missing page is skipped.
                        val contentView = contentLayout!!.getChildAt(i)
                        contentView?.visibility = VISIBLE
                    } else {
                        // 已有菜单展开，只切换内容
                        val contentView = contentLayout!!.getChildAt(i)
                        contentView?.visibility = VISIBLE
                    }

                    // 刷新 Tab UI 状态为选中状态
                    selectedIndex = i
                    refreshTab(i, true)
                }
            } else {
                // 其他 Tab：取消选中 + 隐藏内容
                refreshTab(i, false)

                // All popup views are added visible, so the first open relies on this branch to
                // hide every page except the selected one.
                val contentView = contentLayout!!.getChildAt(i)
                if (contentView != null) {
                    contentView.visibility = GONE
                }
            }
        }
    }

    /**
     * 刷新 Tab 状态
     */
    private fun refreshTab(tabIndex: Int, selected: Boolean = false) {
        // The bounds are checked against tabTexts but conditionCounts is indexed, so both lists
        // must keep the same length.
        if (tabIndex < 0 || tabIndex >= tabTexts.size) {
            return
        }
        // Counts stored by updateSelectCount only reach the tab here, on the next tab click or
        // close.
        val tab = tabMenu.getChildAt(tabIndex) as? DualSelectSearchMenuItemView ?: return
        tab.updateCount(selected, conditionCounts[tabIndex])
    }

    /** 关闭菜单 */
    fun closeMenu() {
        // Does nothing while no tab is open, so calling it before setDropDownMenu or twice in a
        // row has no effect.
        if (selectedIndex != -1) {
            // The default selected=false restyles the closing tab as closed, coloured by its
            // stored count.
            refreshTab(selectedIndex)
            contentLayout!!.setVisibility(GONE)
            contentLayout!!.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.job_ddm_menu_out
                )
            )

            maskView!!.setVisibility(GONE)
            maskView!!.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.job_ddm_mask_out
                )
            )

            // 将关闭的动作回调出去
            if (closeAction != null) {
                // 关闭回调函数
                closeAction!!.call(selectedIndex)
            }
            // This reset happens after the callback, so isShowing still returns true inside
            // closeAction.
            selectedIndex = -1
        }
    }

    /** Tab 容器 */
    fun getMTabMenuView(): LinearLayout {
        return tabMenu
    }

    /** 当前是否有弹层展开 */
    val isShowing: Boolean
        get() = selectedIndex != -1

    /**
     * 初始化下拉菜单
     */
    fun setDropDownMenu(popupViews: List<View>) {
        // 1. 添加 Tab
        for (i in 0..<tabTexts.size) {
            // Tabs come from the fixed titles, not from popupViews, so four tabs are created
            // whatever list is passed.
            addTab(tabTexts, i)
        }

        // 2. 创建遮罩 + 内容容器
        maskView = View(context)
        maskView!!.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskView!!.setBackgroundColor(Color.parseColor("#8c000000"))
        maskView!!.setOnClickListener { v -> closeMenu() }
        // The mask is child 0 and the panel child 1, so the panel draws over the mask. A tap on
        // the mask area the panel does not cover closes the menu.
        popupContainer.addView(maskView, 0)
        maskView!!.setVisibility(GONE)

        contentLayout = FrameLayout(context)
        // The panel height is 70% of the display height; for example, a 2000 px display gives a
        // 1400 px panel.
        val contentHeight =
            (DensityUtils.getDisplayHeight(context, true) * contentHeightRatio).toInt()
        val contentParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, contentHeight)
        contentLayout!!.layoutParams = contentParams
        contentLayout!!.setVisibility(GONE)
        popupContainer.addView(contentLayout, 1)

        // 3. 加入每一页的弹出内容（外界 View 塞进来即可）
        for (i in 0..<popupViews.size) {
            val v = popupViews[i]
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            v.layoutParams = params
            // Page i is stored at child index i, so selectTab finds tab i's page by the same
            // index.
            contentLayout!!.addView(v, i)
        }
    }

    /**
     * 更新指定 Tab 的筛选条件数量
     *
     * @param tabIndex 顶部结构数据的index
     * @param selectCount 每个顶部条件的选中的个数
     */
    fun updateSelectCount(tabIndex: Int, selectCount: Int) {
        if (tabIndex < 0 || tabIndex >= tabTexts.size) {
            return
        }
        // A negative count is stored as 0.
        conditionCounts[tabIndex] = if (selectCount < 0) 0 else selectCount
    }
}
